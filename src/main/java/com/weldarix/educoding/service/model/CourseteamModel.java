/*
 * Pairs two CourseModel values, course and course2, in package-private fields. toString prints
 * both through CourseModel.toString, or prints null for either one that is unset.
 */
package com.weldarix.educoding.service.model;

public class CourseteamModel {
    CourseModel course;
    CourseModel course2;

    public CourseModel getCourse() {
        return course;
    }

    public CourseModel getCourse2() {
        return course2;
    }

    public void setCourse(CourseModel course) {
        this.course = course;
    }

    public void setCourse2(CourseModel course2) {
        this.course2 = course2;
    }

    @Override
    public String toString() {
        return "CourseteamModel [course=" + course + ", course2=" + course2 + "]";
    }


}
