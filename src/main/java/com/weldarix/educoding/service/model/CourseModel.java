/*
 * Describes one course with six String values. id, title and largePicture have no access modifier
 * and are reachable directly from this package. lessonNum, hitNum and totalcount are private and
 * reached only through the accessors.
 */
package com.weldarix.educoding.service.model;

public class CourseModel {
    String id;
    String title;
    String largePicture;
    /**
     * Counts are kept as text, so "12" + "3" concatenates to "123"; parse them before adding or
     * comparing.
     */
    private String lessonNum;
    private String hitNum;
    private String totalcount;

    public String getHitNum() {
        return hitNum;
    }

    public String getId() {
        return id;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    @Override
    public String toString() {
        // Lists all six fields, each quoted, with unset ones shown as 'null'.
        return "CourseModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", largePicture='" + largePicture + '\'' +
                ", lessonNum='" + lessonNum + '\'' +
                ", hitNum='" + hitNum + '\'' +
                ", totalcount='" + totalcount + '\'' +
                '}';
    }
}
