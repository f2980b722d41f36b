/*
 * Caches the avatar, name, level and join-time views of one VIP member row, for reuse by
 * VipAdapter when rows are recycled.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VipViewHolder {
    final VipAdapter adapter;
    // 头像
    ImageView avatar;
    // 用户名
    TextView username;
    // vip级别
    TextView level;
    // 加入时间
    TextView addTime;

    VipViewHolder(VipAdapter adapter) {
        this.adapter = adapter;
    }
}
