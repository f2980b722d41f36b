/*
 * Shows VIP members as rows with avatar, nickname, level and join date. clear and addAll change
 * the shared list in place and call notifyDataSetChanged so the list view redraws. getView reuses
 * recycled rows through a VipViewHolder kept as the view tag and fills it from the member at that
 * position. Avatars load through the Universal Image Loader singleton, which has to be initialized
 * before the first row is shown.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.educoding.R;
import com.weldarix.educoding.service.model.CoursevipModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VipAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference, so clear and addAll change the caller's list as well.
     */
    private List<CoursevipModel> items;

    private Context context;

    private LayoutInflater inflater;

    public VipAdapter(List<CoursevipModel> items, Context ctx) {
        this.items = items;
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
    }

    /**
     * Empties the list and redraws the view with no rows.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current members; calling clear first replaces the whole list. A null
     * argument throws NullPointerException from addAll.
     */
    public void addAll(List<CoursevipModel> members) {
        items.addAll(members);
        notifyDataSetChanged();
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
        View view;
        VipViewHolder holder;
        // Only a fresh inflation looks up the child views; a recycled row gets them from the
        // holder stored in its tag.
        if (null == convertView) {
            holder = new VipViewHolder(this);
            // Inflated with a null parent, so the root layout parameters in the XML are not
            // applied and the list supplies its own.
            view = inflater.inflate(R.layout.item_courseviplist, null);
            holder.avatar = (ImageView) view
                    .findViewById(R.id.CircleImageView_userAvatar);
            holder.username = (TextView) view
                    .findViewById(R.id.TextView_username);
            holder.level = (TextView) view.findViewById(R.id.TextView_userlevel);
            holder.addTime = (TextView) view.findViewById(R.id.TextView_addtime);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (VipViewHolder) convertView.getTag();
        }

        // An empty or null avatar URL skips the image load.
        if (!TextUtils.isEmpty(items.get(position).getLargeAvatar())) {
            ImageLoader.getInstance().displayImage(
                    items.get(position).getLargeAvatar(), holder.avatar);
        }
        holder.username.setText(items.get(position).getNickname());
        holder.level.setText(items.get(position).getLevel());

        try {
            // getCreatedTime is Unix seconds, multiplied by 1000 for Date's milliseconds, e.g.
            // 1700000000 becomes 1700000000000. Shown as two-digit month and day. A null or
            // non-numeric value is caught below, and the row shows no time.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            String date = sdf.format(new java.util.Date(Long.valueOf(
                    items.get(position).getCreatedTime()).longValue() * 1000));
            holder.addTime.setText(date);
        } catch (Exception e) {
            holder.addTime.setText("");
            e.printStackTrace();
        }
        return view;
    }

}
