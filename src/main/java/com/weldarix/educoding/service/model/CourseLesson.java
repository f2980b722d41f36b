/*
 * Describes one lesson with eight text fields and two int fields, collect and collect_id. Values
 * are stored as given. Numbers such as length and percent stay Strings. The two int fields default
 * to 0 until set, so an unset value also reads as 0.
 */
package com.weldarix.educoding.service.model;

public class CourseLesson {

    private String id;
    private String courseId;
    private String chapterId;
    private String free;
    private String title;
    private String length;
    private String status;
    private String percent;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0; the same holds
     * for collect_id.
     */
    private int collect;
    private int collect_id;

    public String getChapterId() {
        return chapterId;
    }

    public int getCollect() {
        return collect;
    }

    public int getCollect_id() {
        return collect_id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getFree() {
        return free;
    }

    public String getId() {
        return id;
    }

    public String getLength() {
        return length;
    }

    public String getPercent() {
        return percent;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints id through collect but leaves out percent and collect_id. For example, a lesson
        // with id "7", title "Intro" and collect 1 prints as CourseLesson{id='7', ...,
        // title='Intro', ..., collect=1}.
        return "CourseLesson{" +
                "id='" + id + '\'' +
                ", courseId='" + courseId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", free='" + free + '\'' +
                ", title='" + title + '\'' +
                ", length='" + length + '\'' +
                ", status='" + status + '\'' +
                ", collect=" + collect +
                '}';
    }
}
