/*
 * Lists downloadable files as rows with a file name and a checkbox whose visibility and checked
 * state come from each FileItem. Each bind caches the views in a DownloadViewHolder on the view
 * tag and attaches a DownloadCheckListener for the current position. That listener writes checkbox
 * changes back into the item, so the state survives row recycling. The items list is
 * package-visible because the listener reads it directly.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.config.FileItem;

import java.util.List;

public class DownloadAdapter extends BaseAdapter {
    /**
     * Held by reference; the positions in DownloadCheckListener index into this list, so its order
     * has to stay as shown until the list is redrawn.
     */
    List<FileItem> items;
    private Context context;
    private LayoutInflater inflater;

    public DownloadAdapter(Context context, List<FileItem> list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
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
        FileItem item = items.get(position);
        DownloadViewHolder holder;
        // Views are looked up only on a fresh inflation; a recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            holder = new DownloadViewHolder(this);
            // Inflated with a null parent, so the root layout parameters in the XML are not
            // applied and the list supplies its own.
            convertView = inflater.inflate(R.layout.course_video_download_item,
                    null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.video_download_kecheng_file);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.operate_bar_select_all);
            convertView.setTag(holder);
        } else {
            holder = (DownloadViewHolder) convertView.getTag();
        }
        holder.titleView.setText(item.getFileName());
        // GONE, unlike INVISIBLE, also frees the checkbox's space in the row.
        holder.checkBox.setVisibility(item.isVisible() ? View.VISIBLE
                : View.GONE);
        // A fresh listener on each bind ties the checkbox to this row's current position. It is
        // set before the check, or setChecked reports to a recycled row's old position.
        holder.checkBox.setOnCheckedChangeListener(new DownloadCheckListener(
                this, position));
        holder.checkBox.setChecked(item.isChecked());
        return convertView;
    }
}
