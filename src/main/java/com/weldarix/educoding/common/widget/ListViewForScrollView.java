/*
 * A ListView meant to sit inside a ScrollView. It measures itself tall enough to show every item,
 * and it ignores drag moves, so it never scrolls on its own.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 解决在Scrollview中如何优雅的显示ListView或者GridView.
 */

public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写分发事件处理
     *
     * @param ev MotionEvent
     * @return 移动事件返回true，否则交给父类
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Every move is marked consumed without being dispatched; down and up still reach the
            // superclass, so item clicks keep working.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 重写测量，让列表展开全部高度
     *
     * @param widthMeasureSpec  宽度
     * @param heightMeasureSpec 高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 bits a MeasureSpec keeps for
        // size; AT_MOST with it lets the list take as much height as its items need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
