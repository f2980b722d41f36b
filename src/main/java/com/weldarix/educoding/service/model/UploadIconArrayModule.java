/*
 * Holds a single largeAvatar String. toString prints it quoted, for example
 * UploadIconArrayModule{largeAvatar='null'} when it was never set.
 */
package com.weldarix.educoding.service.model;

public class UploadIconArrayModule {

    private String largeAvatar;

    public String getLargeAvatar() {
        return largeAvatar;
    }

    public void setLargeAvatar(String largeAvatar) {
        this.largeAvatar = largeAvatar;
    }

    @Override
    public String toString() {
        return "UploadIconArrayModule{" +
                "largeAvatar='" + largeAvatar + '\'' +
                '}';
    }
}
