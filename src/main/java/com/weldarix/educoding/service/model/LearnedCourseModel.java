/*
 * Holds twenty-four Strings for one course record that also carries a userId, among them progress
 * counts, visibility and lock flags, deadlines, note data and three picture sizes. Every field is
 * package-private and every accessor is a plain get or set, so nothing is parsed, validated or
 * kept consistent here. Flags keep the get prefix (getIsLearned, getIsVisible) rather than the is
 * form, and the class has no toString.
 */
package com.weldarix.educoding.service.model;

public class LearnedCourseModel {
    /**
     * courseId, id, orderId and userId are four separate identifiers; the class never derives one
     * from another.
     */
    String courseId;
    String course_title;
    String createdTime;
    String credit;
    /**
     * deadline and deadlineNotified are free text here, and no date parsing or comparison happens
     * in this class.
     */
    String deadline;
    String deadlineNotified;
    String id;
    /**
     * isLearned, isVisible and locked are Strings rather than booleans, so any check must compare
     * text, and an unset one is null rather than false.
     */
    String isLearned;
    String isVisible;
    String largePicture;
    /**
     * learnedNum, lessonNum and percent are stored independently. Parsing learnedNum "3" and
     * lessonNum "12" gives 3 of 12, about 25, but the class neither computes percent nor checks it
     * against these two.
     */
    String learnedNum;
    String lessonNum;
    String levelId;
    String locked;
    /**
     * largePicture, middlePicture and smallPicture hold three separate picture values; none is
     * derived from another.
     */
    String middlePicture;
    String noteLastUpdateTime;
    String noteNum;
    String orderId;
    String percent;
    String remark;
    String role;
    /**
     * seq is text, so sorting it as a String puts "10" before "9"; parse it first when numeric
     * order matters.
     */
    String seq;
    String smallPicture;
    String userId;

    public String getCourseId() {
        return courseId;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCredit() {
        return credit;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getDeadlineNotified() {
        return deadlineNotified;
    }

    public String getId() {
        return id;
    }

    public String getIsLearned() {
        return isLearned;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getLargePicture() {
        return largePicture;
    }

    public String getLearnedNum() {
        return learnedNum;
    }

    public String getLessonNum() {
        return lessonNum;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLocked() {
        return locked;
    }

    public String getMiddlePicture() {
        return middlePicture;
    }

    public String getNoteLastUpdateTime() {
        return noteLastUpdateTime;
    }

    public String getNoteNum() {
        return noteNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPercent() {
        return percent;
    }

    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public String getSeq() {
        return seq;
    }

    public String getSmallPicture() {
        return smallPicture;
    }

    public String getUserId() {
        return userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setDeadlineNotified(String deadlineNotified) {
        this.deadlineNotified = deadlineNotified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLearned(String isLearned) {
        this.isLearned = isLearned;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setLargePicture(String largePicture) {
        this.largePicture = largePicture;
    }

    public void setLearnedNum(String learnedNum) {
        this.learnedNum = learnedNum;
    }

    public void setLessonNum(String lessonNum) {
        this.lessonNum = lessonNum;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public void setMiddlePicture(String middlePicture) {
        this.middlePicture = middlePicture;
    }

    public void setNoteLastUpdateTime(String noteLastUpdateTime) {
        this.noteLastUpdateTime = noteLastUpdateTime;
    }

    public void setNoteNum(String noteNum) {
        this.noteNum = noteNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSmallPicture(String smallPicture) {
        this.smallPicture = smallPicture;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
