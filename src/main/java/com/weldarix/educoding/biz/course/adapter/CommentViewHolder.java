/*
 * Caches the avatar, name, time and content views of one comment row, so CourseCommentAdapter can
 * rebind a recycled row without looking them up again.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.TextView;

import com.weldarix.educoding.common.widget.CircleImageView1;

class CommentViewHolder {
    final CourseCommentAdapter adapter;
    CircleImageView1 avatar;
    TextView nameView;

    TextView timeView;
    TextView contentView;

    CommentViewHolder(CourseCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
