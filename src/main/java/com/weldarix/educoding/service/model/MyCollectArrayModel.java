/*
 * Describes one saved item with nine Strings, among them id, userId, lessId, courseId, title,
 * length and category, plus two booleans. The remaining values are stored exactly as given, and
 * nothing here links the flags to the text fields.
 */
package com.weldarix.educoding.service.model;

public class MyCollectArrayModel {

    private String id;
    private String userId;
    private String lessId;
    private String create;
    private String title;
    private String count;
    private String courseId;
    private String length;
    /**
     * Both flags start false for a new object, so an item is unchecked and not visible until a
     * setter changes it.
     */
    private boolean isChecked;
    private boolean isVisable;
    private String category;

    public String getCategory() {
        return category;
    }

    public String getCount() {
        return count;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCreate() {
        return create;
    }

    public String getId() {
        return id;
    }

    public String getLength() {
        return length;
    }

    public String getLessId() {
        return lessId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Accessor pairs are isChecked/setChecked and isVisible/setVisible; the setters drop the "is".
     */
    public boolean isChecked() {
        return isChecked;
    }

    public boolean isVisible() {
        return isVisable;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The parameter name differs from the field, so the plain assignment reaches the field without
     * needing this.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLessId(String lessId) {
        this.lessId = lessId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisible(boolean visible) {
        // Writes isVisable, the same field that isVisible returns.
        isVisable = visible;
    }

    @Override
    public String toString() {
        // Prints only id, userId, lessId, create, title and count; courseId, length, category and
        // both flags are left out.
        return "MyCollectArrayModel{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", lessId='" + lessId + '\'' +
                ", create='" + create + '\'' +
                ", title='" + title + '\'' +
                ", count='" + count + '\'' +
                '}';
    }
}
