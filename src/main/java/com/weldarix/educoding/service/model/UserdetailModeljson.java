/*
 * Reply to a user-detail request: the common code and msg, plus one profile record. Every field is
 * a string and can only be read through its getter. AccountJobsTest reads it back after the
 * profile form is filled. It expects gender to come back as female, the typed age in sex, and the
 * typed nickname in truename.
 */
package com.weldarix.educoding.service.model;

public class UserdetailModeljson extends I_MutiTypesModel {
    private UserDetail data;

    public UserDetail getData() {
        return data;
    }

    /**
     * The user's profile; sex holds the age.
     */
    public static class UserDetail {
        /**
         * The account test expects the nickname typed into the profile form to come back here.
         */
        private String truename;
        /**
         * The account test never reads this field; it reads the typed nickname through
         * getTruename.
         */
        private String nickname;
        /**
         * Holds a word such as female, matching the sex chosen on the form.
         */
        private String gender;
        private String sex;
        private String signature;
        private String school;
        private String education;
        private String univ_type;
        private String company;
        private String job;
        private String hobby;
        private String about;
        private String designation;
        private String point;
        private String mobile;
        private String qq;
        private String largeAvatar;

        public String getTruename() {
            return truename;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getSchool() {
            return school;
        }

        public String getEducation() {
            return education;
        }

        public String getUniv_type() {
            return univ_type;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public String getHobby() {
            return hobby;
        }

        public String getAbout() {
            return about;
        }

        public String getDesignation() {
            return designation;
        }

        public String getPoint() {
            return point;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQq() {
            return qq;
        }

        public String getLargeAvatar() {
            return largeAvatar;
        }
    }
}
