/*
 * Holds six Strings for one course entry: title, large picture, percent, lessonNum, hitNum and
 * courseid. All are kept as text exactly as set, so "40" + "10" concatenates to "4010"; parse the
 * values before any arithmetic.
 */
package com.weldarix.educoding.service.model;

public class StudingCourseArray {

    private String course_title;
    private String largePicture;
    private String percent;
    private String lessonNum;
    private String hitNum;
    /**
     * Spelled courseid with a lower-case i, unlike courseId elsewhere, so the accessors here are
     * getCourseid and setCourseid.
     */
    private String courseid;

    public String getCourse_title() {
        return course_title;
    }

    public String getCourseid() {
        return courseid;
    }

    public String getHitNum() {
        return hitNum;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public String getPercent() {
        return percent;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        // Leaves out courseid, so two entries for different courses with the same other values
        // print alike.
        return "StudingCourseArray{" +
                "course_title='" + course_title + '\'' +
                ", largePicture='" + largePicture + '\'' +
                ", percent='" + percent + '\'' +
                ", lessonNum='" + lessonNum + '\'' +
                ", hitNum='" + hitNum + '\'' +
                '}';
    }
}
