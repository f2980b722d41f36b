/*
 * Shows collected course items as list rows with a title, a count, a creation time, a cover picked
 * by category and an optional checkbox. Each bind gives the row a CollectCheckListener and a
 * CollectClickListener for its current position, and both read this adapter's items, activity,
 * context and listener fields directly. Checkbox changes are written into the item model, and
 * getView reads them back, so the checked state survives row recycling. setListener needs to be
 * called before rows are bound, because any checked-state change calls the listener directly.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.course.activitys.CourseActivityCallback;
import com.weldarix.educoding.service.model.MyCollectArrayModel;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    Context context;
    private List<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * The caller's list, held by reference. The listeners' positions index into it, so its order
     * has to stay as shown until the list is redrawn.
     */
    List<MyCollectArrayModel> items;

    ProgressDialog progressDialog;

    Activity activity;
    /**
     * Told the number of checked items after every checkbox change.
     */
    CourseActivityCallback listener;

    public CollectAdapter(Context ctx, List<MyCollectArrayModel> items) {
        this.context = ctx;
        // The context has to be an Activity or this cast throws ClassCastException; the click
        // listener passes it to the course service.
        this.activity = (Activity) ctx;
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
        initProgressDialog();
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgress(0);
        progressDialog.setMessage("视频获取中");
    }

    public void setListener(CourseActivityCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list size, so an empty list shows no rows.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MyCollectArrayModel item = items.get(position);
        final CourseDownloadViewHolder holder;
        // Only a fresh inflation looks up the child views; a recycled row gets them from the
        // holder stored in its tag.
        if (null == convertView) {
            holder = new CourseDownloadViewHolder(this);
            convertView = inflater.inflate(R.layout.studied_course_item, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.video_download_kecheng_file);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.video_collect_daxiao);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.video_collect_time);
            holder.coverView = (ImageView) convertView
                    .findViewById(R.id.iv_default);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.operate_bar_select_all);
            convertView.setTag(holder);
        } else {
            holder = (CourseDownloadViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.getTitle());
        holder.checkBox.setVisibility(item.isVisible() ? View.VISIBLE
                : View.GONE);
        holder.countView.setText(item.getCount());
        // An empty or missing creation time clears the text, so a recycled row does not keep the
        // previous item's time.
        if (item != null && !TextUtils.isEmpty(item.getCreate())) {
            holder.timeView.setText(item.getCreate());
        } else {
            holder.timeView.setText("");
        }
        // The listener is set before the check, or setChecked reports to a recycled row's old
        // position.
        holder.checkBox
                .setOnCheckedChangeListener(new CollectCheckListener(this,
                        position));
        holder.checkBox.setChecked(item.isChecked());

        // Categories "1", "2" and "3" each pick a cover drawable; any other value sets no
        // background here.
        if (items.get(position).getCategory().equals("1")) {
            holder.coverView
                    .setBackgroundResource(R.drawable.ac_course_video_default);
        } else if (items.get(position).getCategory().equals("2")) {
            holder.coverView.setBackgroundResource(R.drawable.ios);
        } else if (items.get(position).getCategory().equals("3")) {
            holder.coverView.setBackgroundResource(R.drawable.cocos_two_d);
        }
        // Replaced on every bind, so a tap opens the item that is now at this position.
        convertView.setOnClickListener(new CollectClickListener(this, position));
        return convertView;
    }

}
