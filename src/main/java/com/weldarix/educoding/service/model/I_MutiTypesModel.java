/*
 * The common reply header that typed reply models extend, each adding its own data payload; its
 * fields are only ever read.
 */
package com.weldarix.educoding.service.model;

/**
 * Base of every reply model: code ("200" is success) and msg, as the server sends them.
 */
public class I_MutiTypesModel {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
