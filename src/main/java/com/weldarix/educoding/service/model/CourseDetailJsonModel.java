/*
 * Holds five text values for one course: title, a large picture reference, isfree, memberstatus
 * and about. Every value is a String kept as given, so flags such as isfree and memberstatus are
 * never turned into booleans here.
 */
package com.weldarix.educoding.service.model;

public class CourseDetailJsonModel {

    private String title;
    private String largePicture;
    /**
     * Because isfree and memberstatus are text, any check on them has to compare strings, and an
     * unset one is null rather than false; this class gives no meaning to any value.
     */
    private String isfree;
    private String memberstatus;
    private String about;

    public String getAbout() {
        return about;
    }

    public String getIsfree() {
        return isfree;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public String getMemberstatus() {
        return memberstatus;
    }

    public String getTitle() {
        return title;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }

    public void setMemberstatus(String memberstatus) {
        this.memberstatus = memberstatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "CourseDetailJsonModel{" +
                "title='" + title + '\'' +
                ", largePicture='" + largePicture + '\'' +
                ", isfree='" + isfree + '\'' +
                ", memberstatus='" + memberstatus + '\'' +
                ", about='" + about + '\'' +
                '}';
    }
}
