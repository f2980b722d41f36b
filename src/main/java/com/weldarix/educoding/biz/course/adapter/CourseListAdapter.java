/*
 * Binds a list of StudingCourseArray entries to rows inflated from studing_course_item. Each row's
 * CourseItemViewHolder is stored in the view tag and reused when the row is recycled. Each bind
 * loads the cover through Glide, fills the counts and progress, and attaches a click listener that
 * opens that course's detail. The context must be an Activity because the constructor casts it.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldarix.educoding.R;
import com.weldarix.educoding.service.model.StudingCourseArray;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {
    private List<StudingCourseArray> courses;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-visible so CourseItemClickListener can launch from it and finish it.
     */
    Activity activity;

    public CourseListAdapter(List<StudingCourseArray> courses, Context context) {
        this.courses = courses;
        this.context = context;
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup parent) {
        final StudingCourseArray item = courses.get(position);
        CourseItemViewHolder holder;
        // A new row is inflated and its views looked up once; a recycled row brings its holder
        // back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.studing_course_item, null);
            holder = new CourseItemViewHolder(this);
            holder.coverView = (ImageView) view.findViewById(R.id.imageView_Course_studing);
            holder.hitNumView = (TextView) view.findViewById(R.id.fg_home_liulangliang_studing);
            holder.lessonNumView = (TextView) view.findViewById(R.id.fg_home_keshi_tv_studing);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.pb_studing);
            holder.percentView = (TextView) view.findViewById(R.id.tv_value);
            holder.continueButton = (TextView) view.findViewById(R.id.studing_course_jixuchongdian);
            view.setTag(holder);
        } else {
            holder = (CourseItemViewHolder) view.getTag();
        }

        // The placeholder shows while the picture loads; Glide binds the request to the ImageView,
        // so a recycled row drops its old image request.
        Glide.with(context)
                .load(item.getLargePicture())
                .placeholder(R.drawable.keshi)
                .into(holder.coverView);

        holder.hitNumView.setText(item.getHitNum());
        holder.lessonNumView.setText(item.getLessonNum());
        // The percent string is parsed and truncated, so "37.8" gives a bar value of 37 and the
        // text "37.8%". A non-numeric string throws NumberFormatException.
        holder.progressBar.setProgress((int) Double.parseDouble(item.getPercent()));
        holder.percentView.setText(item.getPercent() + "%");
        // A new listener is made on every bind, so a recycled row opens the course it currently
        // shows.
        view.setOnClickListener(new CourseItemClickListener(this, item));
        return view;
    }
}
