/*
 * Holds four Strings for one media item: url, mediaName, ciphertext and time. Each is stored and
 * returned unchanged, with no parsing or validation here.
 */
package com.weldarix.educoding.service.model;

public class CourseVideoJSONUrlModule {

    private String url;
    private String mediaName;
    private String ciphertext;
    private String time;

    public String getCiphertext() {
        return ciphertext;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Leaves time out, so two items that differ only in time print the same; the other three
        // values appear quoted.
        return "CourseVideoJSONUrlModule{" +
                "url='" + url + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", ciphertext='" + ciphertext + '\'' +
                '}';
    }
}
