/*
 * Lists the lessons of one course section. Each row shows a two-digit number and title, the lesson
 * length, a progress bar with an optional percent label, and a free or paid badge. Each row's
 * click goes to a LessonClickListener, which uses this adapter's loading dialog, activity, context
 * and lesson list to fetch and open the lesson video. The dialog is built once in the constructor
 * and shared by every row of the adapter.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.widget.Timeview;
import com.weldarix.educoding.service.model.CourseLesson;

import java.util.List;

public class LessonAdapter extends BaseAdapter {
    List<CourseLesson> lessons;
    Context context;
    Activity activity;
    ProgressDialog loadingDialog;
    private final LayoutInflater inflater;

    private boolean isLastItem;

    public LessonAdapter(List<CourseLesson> lessons, Context context) {
        this.lessons = lessons;
        this.context = context;
        // Requires an Activity context; otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        inflater = LayoutInflater.from(context);
        initDialog();
    }

    private void initDialog()
    {
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setProgress(0);
        loadingDialog.setMessage("视频获取中");
    }

    /**
     * Set by CourseDetailAdapter on the adapter of the final section.
     */
    public void setLastItem(boolean isLastItem)
    {
        this.isLastItem = isLastItem;
    }

    @Override
    public int getCount() {
        return lessons.size() > 0 ? lessons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonHolder holder = null;
        if (convertView == null)
        {
            holder = new LessonHolder(this);
            convertView = inflater.inflate(R.layout.ac_course_detail_item_two, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item_title_course_two);
            holder.length = (TextView) convertView.findViewById(R.id.tv_item_timelong_two);
            holder.freeBadge = (ImageView) convertView.findViewById(R.id.iv_mianfei);
            holder.timeline = (Timeview) convertView.findViewById(R.id.Timeview_timexiao);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar_vote_item);
            holder.percent = (TextView) convertView.findViewById(R.id.TextView_course_percent);
            convertView.setTag(holder);
        } else {
            holder = (LessonHolder) convertView.getTag();
        }
        // Zero-pads the number to two digits: position 0 shows "01", position 8 shows "09" and
        // position 9 shows "10".
        if (position < 9)
        {
            holder.title.setText("0" + (position + 1) + "  " + lessons.get(position).getTitle());
        } else {
            holder.title.setText((position + 1) + "  " + lessons.get(position).getTitle());
        }
        holder.length.setText(lessons.get(position).getLength());
        //进度条设置
        holder.progressBar.setProgress(TextUtils.isEmpty(lessons.get(position).getPercent()) ? 0
                : (int) Double.parseDouble(lessons.get(position).getPercent()));
        // The progress bar above reads an empty or null percent as 0. Otherwise it parses the
        // string and truncates it, so "37.8" gives 37. The label here is hidden only for exactly
        // "0" or empty text, so "0.0" still shows as "0.0%".
        if ("0".equals(lessons.get(position).getPercent()) || TextUtils.isEmpty(lessons.get(position).getPercent())) {

            holder.percent.setVisibility(View.GONE);
        } else {
            holder.percent.setVisibility(View.VISIBLE);
        }
        holder.percent.setText(lessons.get(position).getPercent() + "%");
        // Only a free value of exactly "0" selects the ac_course_detail_fufei badge; any other
        // value selects ac_course_detail_mianfei.
        if (lessons.get(position).getFree().equals("0")) {
            holder.freeBadge.setBackgroundResource(R.drawable.ac_course_detail_fufei);
        } else {
            holder.freeBadge.setBackgroundResource(R.drawable.ac_course_detail_mianfei);
        }
        // Re-created on every bind so the listener holds the row's current position.
        convertView.setOnClickListener(new LessonClickListener( this, position));
        return convertView;
    }

}
