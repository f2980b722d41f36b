/*
 * Plain holder of a comment's avatar, nickname, content and creation time, all kept as strings and
 * read through getters; nothing in the class sets them.
 */
package com.weldarix.educoding.service.model;

/**
 * One lesson comment.
 */
public class CourseVideoCommentArray {
    private String largeAvatar;
    private String nickname;
    private String content;
    private String createdTime;

    public String getLargeAvatar() {
        return largeAvatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
