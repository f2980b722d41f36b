/*
 * A horizontal, centred LinearLayout that inflates R.layout.view_empty into itself and exposes the
 * icon and text inside it. The constructors run inflation, orientation setup and binding in that
 * order. Binding must follow inflation, because emptyIcon and emptyText exist only once the layout
 * is attached.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.educoding.R;

public class EmptyView extends LinearLayout {
    private ImageView iconView;
    private TextView textView;

    public EmptyView(Context context) {
        super(context);
        initViews();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflateLayout();
        initOrientation();
        bindViews();
    }

    private void initOrientation() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.emptyIcon);
        textView = (TextView) findViewById(R.id.emptyText);
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true adds the inflated views as children of this layout, which is what lets
        // findViewById on this view find them.
        inflater.inflate(R.layout.view_empty, this, true);
    }

    public void setEmptyIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setEmptyText(int resId) {
        textView.setText(resId);
    }
}
