/*
 * Shows video comments as list rows with a round avatar loaded by Glide, a nickname, a creation
 * time and the content. getView inflates a row only when no recycled view is given, caches its
 * child views in a CommentViewHolder kept as the view tag, and then bindComment fills them from
 * the comment at that position. The comment list is held by reference, so changes the caller makes
 * appear once the adapter is notified.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldarix.educoding.R;
import com.weldarix.educoding.common.widget.CircleImageView1;
import com.weldarix.educoding.service.model.CourseVideoCommentArray;

import java.util.List;

public class CourseCommentAdapter extends BaseAdapter {

    private List<CourseVideoCommentArray> comments;

    private Context context;

    private LayoutInflater inflater;

    public CourseCommentAdapter(Context ctx,
            List<CourseVideoCommentArray> comments) {
        this.context = ctx;
        this.comments = comments;
        this.inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Looks up the four child views once per inflated row and stores them on the holder; it
     * returns the same view so getView can go straight on to setting the tag.
     */
    private View initHolder(View convertView, CommentViewHolder holder) {
        holder.avatar = (CircleImageView1) convertView.findViewById(R.id.civ);
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
        holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
        holder.contentView = (TextView) convertView
                .findViewById(R.id.tv_content);
        return convertView;
    }

    /**
     * Does nothing for a null comment; otherwise it sets all four views, so every field of a
     * recycled row is overwritten.
     */
    private void bindComment(CommentViewHolder holder,
            CourseVideoCommentArray item) {
        if (item != null) {
            // Glide clears any earlier load into the same ImageView, so a recycled row's avatar is
            // not replaced by a late image from the comment it showed before.
            Glide.with(context).load(item.getLargeAvatar()).centerCrop()
                    .into(holder.avatar);
            holder.contentView.setText(item.getContent());
            holder.timeView.setText(item.getCreatedTime());
            holder.nameView.setText(item.getNickname());
        }
    }

    @Override
    public int getCount() {
        // The list size, so an empty list shows no rows.
        return comments.size() > 0 ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseVideoCommentArray item = comments.get(position);
        CommentViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new CommentViewHolder(this);
            // Inflated with a null parent, so the root layout parameters in the XML are not
            // applied and the list supplies its own.
            view = inflater.inflate(R.layout.ac_comment_list_item, null);
            view = initHolder(view, holder);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CommentViewHolder) view.getTag();
        }
        bindComment(holder, item);
        return view;
    }

}
