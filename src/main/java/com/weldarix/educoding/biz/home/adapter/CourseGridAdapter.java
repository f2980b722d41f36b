/*
 * Fills a grid of course cards, each showing a cover image loaded by Glide, the title, a hit count
 * and a lesson count. Tapping a card opens that course's detail screen through
 * CourseGridClickListener, which reads this adapter's activity and courses fields.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldarix.educoding.R;
import com.weldarix.educoding.service.model.CourseModel;

import java.util.List;

public class CourseGridAdapter extends BaseAdapter {
    List<CourseModel> courses;
    private Context context;
    private LayoutInflater inflater;
    Activity activity;
    public CourseGridAdapter(List<CourseModel> courses, Context context) {
        this.courses = courses;
        this.context = context;
        // The context must be an Activity or this cast throws ClassCastException;
        // CourseGridClickListener launches the detail screen from this activity.
        activity = (Activity) context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return courses.size() > 0 ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseGridHolder holder = null;
        // Lookups happen only for newly inflated cards; recycled cards reuse the holder kept in
        // their tag.
        if (convertView == null) {
            holder = new CourseGridHolder(this);
            convertView = inflater.inflate(R.layout.item_home_grid_two, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.imageView_Course);

            holder.title = (TextView) convertView.findViewById(R.id.textView_Coursetitle);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.RelativeLayout_Course);
            holder.playCount = (TextView) convertView.findViewById(R.id.fg_home_liulangliang);

            holder.lessonCount = (TextView) convertView.findViewById(R.id.fg_home_keshi_tv);
            convertView.setTag(holder);
        } else {
            holder = (CourseGridHolder) convertView.getTag();
        }
        holder.title.setText(courses.get(position).getTitle());
        // Glide shows the keshi drawable until the large picture has loaded into the cover view.
        Glide.with(context)
                .load(courses.get(position).getLargePicture())
                .placeholder(R.drawable.keshi)
                .into(holder.cover);
        holder.playCount.setText(courses.get(position).getHitNum());
        holder.lessonCount.setText(courses.get(position).getLessonNum());

        // A new listener is attached on every bind, so a recycled card opens the course at its
        // current position rather than the one it first showed.
        convertView.setOnClickListener(new CourseGridClickListener(this, position));
        return convertView;
    }

}
