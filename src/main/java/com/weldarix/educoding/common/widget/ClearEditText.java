/*
 * An EditText that shows a delete icon on its right while it has focus and holds text, plus an
 * optional prefix icon on its left. The view listens to its own focus and text changes, toggles
 * the icon through setClearIconVisible, and then forwards each event to the optional listeners set
 * by the caller. A tap on the icon area clears the text and notifies OnDeleteListener. If a
 * non-empty history list has been supplied, the tap also shows the history views and hides the
 * search list; otherwise it hides the history layout.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.weldarix.educoding.R;

import java.util.List;

/**
 * ClearEditText
 * 个性化的EditText，自动带上尾部的删除图标，
 */

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {


    private Drawable deleteButtonDrawable;//删除图标
    private Drawable prefixDrawable;//输入框前缀
    /**
     * When false, setClearIconVisible leaves the left side empty, so the fallback prefix drawable
     * loaded in init is not displayed.
     */
    private boolean prefixDrawableVisible = false;//前缀是否显示,布局给了才显示
    private OnDeleteListener onDeleteListener;//删除时方法
    /**
     * Chooses whether a delete tap is recognised on ACTION_DOWN (true) or on ACTION_UP (false, the
     * default).
     */
    private boolean actionDownDelete;//是否标记按下状态
    private FocusChangeListener onFocusChangeListener;//聚焦事件监听
    private OnTextChangedListener onTextChangedListener;//输入改变事件监听
    private ListView historyListView;//历史搜索表
    private ListView searchListView;
    private LinearLayout historyLayout;
    private List<String> historyList;//历史搜索记录

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化，获取EditText的DrawableLeft和DrawableRight,如果没有就用自带的图标
     */
    private void init() {
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right icon
        // and index 0 the left one from the layout.
        deleteButtonDrawable = getCompoundDrawables()[2];
        prefixDrawable = getCompoundDrawables()[0];
        prefixDrawableVisible = prefixDrawable != null;
        if (deleteButtonDrawable == null) {
            deleteButtonDrawable = getResources().getDrawable(R.drawable.search_clear_selector);
        }
        if (prefixDrawable == null) {
            prefixDrawable = getResources().getDrawable(R.drawable.icon_fangda);
        }

        // setCompoundDrawables uses each drawable's own bounds, so both icons are given their
        // intrinsic size here.
        deleteButtonDrawable.setBounds(0, 0, deleteButtonDrawable.getIntrinsicWidth(), deleteButtonDrawable.getIntrinsicHeight());
        prefixDrawable.setBounds(0, 0, prefixDrawable.getIntrinsicWidth(), prefixDrawable.getIntrinsicHeight());
        // The icon starts hidden and appears only after gaining focus with text present, or after
        // a text change.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    /**
     * Always reports the event as handled, whatever the superclass returned, so this view keeps
     * receiving the rest of each gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * 设置是否可见，可见显示删除图标
     *
     * @param visible 是否可见
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? deleteButtonDrawable : null;
        Drawable left = prefixDrawableVisible ? prefixDrawable : null;
        // Top and bottom drawables are kept as they are; only the left and right ones are
        // replaced.
        setCompoundDrawables(
                left,
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    /**
     * @param v          View
     * @param hasFocus   聚焦
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus shows the icon only if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * 输入内容发生变化时回调
     *
     * @param s     s
     * @param start start
     * @param count count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText, so clearing through the icon also hides the icon.
        setClearIconVisible(s.length() > 0);
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty in class
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty in class
    }

    /**
     * 设置事件的监听
     *
     * @param event MotionEvent
     * @return 点击删除图标时返回true，否则交给父类处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is non-null only while setClearIconVisible(true) is in effect, so taps on the
        // right area are ignored while the icon is hidden.
        if (getCompoundDrawables()[2] != null) {
            boolean tappedX;
            if (actionDownDelete) {
                // The hit area is the drawable's intrinsic width inside the right padding; for
                // example, width 400, padding 10 and icon 40 accept x strictly between 350 and
                // 390.
                tappedX = event.getAction() == MotionEvent.ACTION_DOWN
                        && event.getX() > (getWidth() - getPaddingRight() - deleteButtonDrawable
                        .getIntrinsicWidth()) && event.getX() < (getWidth() - getPaddingRight());
            } else {
                tappedX = event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() > (getWidth() - getPaddingRight() - deleteButtonDrawable
                        .getIntrinsicWidth()) && event.getX() < (getWidth() - getPaddingRight());
            }
            if (tappedX) {
                setText("");
                if (onDeleteListener != null)
                    onDeleteListener.onDelete();
                // The history views are optional: a field without them only clears.
                if (historyList != null && historyList.size() > 0) {
                    if (historyListView != null)
                        historyListView.setVisibility(View.VISIBLE);
                    if (searchListView != null)
                        searchListView.setVisibility(View.INVISIBLE);
                    if (historyLayout != null)
                        historyLayout.setVisibility(View.VISIBLE);
                } else {
                    if (historyLayout != null)
                        historyLayout.setVisibility(View.GONE);
                }
                // Consumes the tap so the superclass does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置删除图标监听器
     *
     * @param listener 监听器
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * 输入改变的事件监听
     *
     * @param listener 监听器
     */
    public void setClearETTextChangedListener(OnTextChangedListener listener) {
        this.onTextChangedListener = listener;
    }

    /**
     * 聚焦事件的监听
     *
     * @param listener 监听器
     */
    public void setClearEditTextFocusChangeListener(FocusChangeListener listener) {
        this.onFocusChangeListener = listener;
    }

    /**
     * 是否标记按下状态
     *
     * @param actionDownDelete 是否点击
     */
    public void setActionDownDelete(boolean actionDownDelete) {
        this.actionDownDelete = actionDownDelete;
    }

    /**
     * 设置历史搜索展示列表
     *
     * @param historyList 历史搜索列表
     */
    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
    }

    public interface OnDeleteListener { void onDelete(); }
    public interface FocusChangeListener { void onFocusChange(View v, boolean hasFocus); }
    public interface OnTextChangedListener { void onTextChanged(CharSequence s, int start, int before, int count); }
}
