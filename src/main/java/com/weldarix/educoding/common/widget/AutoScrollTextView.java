/*
 * A TextView that draws its own text as a marquee sliding from right to left, started and stopped
 * by tapping the view. On each frame onDraw measures the current text and width, then draws the
 * text at the right edge minus the scroll offset. While scrolling, it advances the offset and
 * schedules the next frame with invalidate. The offset and running flag are saved and restored
 * through SavedState, so after a state restore the marquee continues where it was.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 自动滚动条
 *
 */

public class AutoScrollTextView extends TextView implements View.OnClickListener {
    public static final String TAG = AutoScrollTextView.class.getSimpleName();

    private float mInitialOffset = 0f;//初始量
    /**
     * Set in onDraw to the measured pixel width of the text.
     */
    private float mScrollStep = 0f;//活动范围
    /**
     * Grows by 0.5 per frame; the text's x position is mViewWidth minus this value.
     */
    private float mScrollOffset = 0f;//当前滚动的量
    private float mTextBaseline = 0f;//文字基线
    private float mViewWidth = 0f;//textView的宽度
    /**
     * View width plus text width: the offset at which the text's right end has passed the left
     * edge.
     */
    private float mMaxOffset = 0f;//最大的偏移量
    /**
     * Public and writable; changing it directly does not call invalidate, so the change takes
     * effect only on the next redraw.
     */
    public boolean mScrolling = false;//是否在滚动
    private Paint mPaint = null;//笔
    private String mText = "";

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Registers the view as its own click listener, so every tap goes through onClick.
     */
    private void initView() {
        setOnClickListener(this);
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        mScrolling = true;
        // invalidate triggers onDraw, which keeps scheduling itself while mScrolling is true.
        invalidate();
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        mScrolling = false;
        // Only the loop stops; mScrollOffset keeps its value, so the next start resumes from the
        // same position.
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (mScrolling) {
            stopScroll();
        } else {
            startScroll();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text, paint, width and limits come from the view as it is now: the text starts at the
        // right edge and scrolls until it has left on the left.
        mPaint = getPaint();
        mPaint.setColor(getCurrentTextColor());
        mText = getText().toString();
        mViewWidth = getWidth();
        mScrollStep = mPaint.measureText(mText);
        mMaxOffset = mViewWidth + mScrollStep;
        // Places the baseline one text size below the top padding.
        mTextBaseline = getTextSize() + getPaddingTop();
        // For example, width 300 and offset 0 draws at x 300, just past the right edge; at offset
        // 300 the text starts at the left edge.
        canvas.drawText(mText, mViewWidth - mScrollOffset, mTextBaseline, mPaint);//画布上画TextView上的文字，以及未滚动的量
        if (mScrolling) {
            // The speed is per frame, so it depends on the frame rate rather than on elapsed time.
            mScrollOffset += 0.5;//活动的量恒定，为0.5
            // With text width 200 and view width 300, the limit is 500, so the offset resets once
            // it reaches 500.5, after 1001 frames.
            if (mScrollOffset > mMaxOffset)//滚完了再来一遍
                mScrollOffset = mInitialOffset;
            invalidate();//结束上一次滚动，开始这一次滚动
        }
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not produced by onSaveInstanceState go straight to TextView.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mScrollOffset = savedState.scrollOffset;
        mScrolling = savedState.scrolling;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.scrollOffset = mScrollOffset;
        ss.scrolling = mScrolling;
        return ss;
    }

    public static class SavedState extends BaseSavedState {
        public boolean scrolling = false;
        public float scrollOffset = 0.0F;

        /**
         * Android rebuilds SavedState from a Parcel through this static CREATOR field.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        /**
         * Reads the fields in the order writeToParcel writes them: the boolean as a one-element
         * array, then the float.
         */
        private SavedState(Parcel in) {
            super(in);
            final boolean[] booleanVal = new boolean[1];
            in.readBooleanArray(booleanVal);
            if ((booleanVal != null) && (booleanVal.length > 0))
                this.scrolling = booleanVal[0];
            this.scrollOffset = in.readFloat();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBooleanArray(new boolean[]{this.scrolling});
            out.writeFloat(this.scrollOffset);
        }

        static class SavedStateCreator implements Parcelable.Creator<SavedState> {
            public SavedState createFromParcel(Parcel in) { return new SavedState(in); }
            public SavedState[] newArray(int size) { return new SavedState[size]; }
        }
    }
}
