/*
 * Holds the user id and avatar address; only the avatar can be changed after the object is built.
 */
package com.weldarix.educoding.service.model;

import java.io.Serializable;

/**
 * The logged-in user, kept on disk by UserStorage through Java serialization.
 */
public class User implements Serializable {
    /**
     * Changing this value makes users already stored on disk fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String largeAvatar;

    public String getId() {
        return id;
    }

    public String getLargeAvatar() {
        return largeAvatar;
    }

    public void setLargeAvatar(String largeAvatar) {
        this.largeAvatar = largeAvatar;
    }
}
