/*
 * Plain data holder of an id and a name; only the id has a getter.
 */
package com.weldarix.educoding.service.model;

/**
 * One course category: id and name.
 */
public class CourseFenLeiArrayModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }
}
