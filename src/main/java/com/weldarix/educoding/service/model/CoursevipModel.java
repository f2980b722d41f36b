/*
 * Holds five Strings about one member: creation time, a large avatar reference, level, nickname
 * and userId. The fields have no access modifier, so package code can bypass the setters. The
 * class defines no toString, so printing it gives Object's class-name-and-hash form.
 */
package com.weldarix.educoding.service.model;

public class CoursevipModel {
    String createdTime;
    String largeAvatar;
    String level;
    String nickname;
    String userId;

    public String getCreatedTime() {
        return createdTime;
    }

    public String getLargeAvatar() {
        return largeAvatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setLargeAvatar(String largeAvatar) {
        this.largeAvatar = largeAvatar;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
