/*
 * Holds a versions String and a url String. Comparing versions as plain text is lexical, so
 * "1.10".compareTo("1.9") is negative; this class does no comparison itself.
 */
package com.weldarix.educoding.service.model;

public class UpdataJsonModel {

    private String versions;
    private String url;

    public String getUrl() {
        return url;
    }

    public String getVersions() {
        return versions;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    @Override
    public String toString() {
        return "UpdataJsonModel{" +
                "versions='" + versions + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
