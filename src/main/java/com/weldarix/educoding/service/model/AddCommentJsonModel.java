/*
 * Holds three text values, a creation time, a content body and a nickname. Each value is stored
 * exactly as given through its setter and handed back by the matching getter, with no parsing or
 * checking.
 */
package com.weldarix.educoding.service.model;

public class AddCommentJsonModel {

    private String createdTime;
    private String content;
    private String nickname;

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a field never set prints as 'null' and an empty
        // string prints as '', keeping the two cases apart in logs.
        return "AddCommentJsonModel{" +
                "createdTime='" + createdTime + '\'' +
                ", content='" + content + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
