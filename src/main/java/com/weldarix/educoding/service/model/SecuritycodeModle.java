/*
 * Holds one package-private String named date, with plain accessors.
 */
package com.weldarix.educoding.service.model;

public class SecuritycodeModle {
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
