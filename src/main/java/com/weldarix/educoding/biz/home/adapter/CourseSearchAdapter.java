/*
 * Shows search results as a plain list, one title per row, taken from a list of CourseSearchModel;
 * rows are recycled through a SearchHolder kept in each view's tag.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.service.model.CourseSearchModel;

import java.util.List;

public class CourseSearchAdapter extends BaseAdapter {
    private Context context;
    private List<CourseSearchModel> results;
    private LayoutInflater inflater;
    private Activity activity;

    public CourseSearchAdapter(List<CourseSearchModel> results, Context context) {
        this.results = results;
        this.context = context;
        // Requires an Activity context; otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns the list size; an empty list gives 0 and a null list throws
        // NullPointerException.
        return results.size() > 0 ? results.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Prints each bound position to standard output, once per getView call.
        System.out.println("位置------" + position);
        SearchHolder holder = null;
        if (convertView == null) {
            holder = new SearchHolder(this);
            convertView = inflater.inflate(R.layout.item_home_search, null);
            holder.label = (TextView) convertView.findViewById(R.id.list_item_text);
            convertView.setTag(holder);
        } else {
            holder = (SearchHolder) convertView.getTag();
        }
        // The label is rebound on every call, recycled or not, so a reused row never keeps an
        // earlier result's title.
        holder.label.setText(results.get(position).getTitle());
        return convertView;
    }
}
