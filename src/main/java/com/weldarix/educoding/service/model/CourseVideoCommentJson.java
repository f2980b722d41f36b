/*
 * Pairs a list of CourseVideoCommentArray entries, named common, with a separate count String. The
 * class never checks count against the list size, so the two can disagree.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class CourseVideoCommentJson {


    @Override
    public String toString() {
        // Placement above the fields has no effect, since Java resolves field names across the
        // whole class body.
        return "CourseVideoCommentJson{" +
                "common=" + common +
                ", count='" + count + '\'' +
                '}';
    }

    private List<CourseVideoCommentArray> common;
    private String count;

    public List<CourseVideoCommentArray> getCommon() {
        return common;
    }

    public String getCount() {
        return count;
    }

    public void setCommon(List<CourseVideoCommentArray> common) {
        this.common = common;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
