/*
 * Drives the image through one Matrix: onLayout sets the starting scale and offset once per new
 * drawable, the scale detector scales around the pinch focus, one-finger moves translate, and clip
 * replays the same matrix onto a square bitmap. setClip_type decides only whether clip cuts a
 * circle.
 */
package com.weldarix.educoding.common.widget.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image the user moves by dragging and zooms by pinching under a fixed frame: the centred square
 * as wide as the view's shorter side. A new image starts scaled to cover that frame.
 */
public class ClipImageView extends ImageView {

	/**
	 * Clip type of a round frame: the clipped square is transparent outside its inscribed circle.
	 */
	public static final int CLIP_CIRCLE = 1;

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * The drawable already placed, so a later layout pass doesn't undo the user's zoom and drag.
	 */
	private Drawable placed;
	private float lastX, lastY;
	private int clipType;

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// Scaling around the focus keeps the point between the fingers still on screen.
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	public void setClip_type(int clipType) {
		this.clipType = clipType;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Drawable d = getDrawable();
		if (d != null && d != placed && getWidth() > 0) {
			placed = d;
			float side = Math.min(getWidth(), getHeight());
			// The larger ratio makes the image cover the frame: 2000x1000 with a 500 side gives
			// max(0.25, 0.5) = 0.5, i.e. 1000x500.
			float scale = Math.max(side / d.getIntrinsicWidth(), side / d.getIntrinsicHeight());
			matrix.setScale(scale, scale);
			// Centres the scaled image in the view.
			matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2,
					(getHeight() - d.getIntrinsicHeight() * scale) / 2);
			setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// When the first finger lifts, the remaining one becomes the drag reference.
		int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		float x = event.getX(index), y = event.getY(index);
		// Drags only with one finger and no pinch under way, so a pinch doesn't also pan.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
				&& !scaleDetector.isInProgress()) {
			matrix.postTranslate(x - lastX, y - lastY);
			setImageMatrix(matrix);
		}
		// Updated on every event, including down, so the next move measures from the last touch.
		lastX = x;
		lastY = y;
		return true;
	}

	/**
	 * Returns what the frame shows: the centred square of the view's shorter side.
	 */
	public Bitmap clip() {
		int side = Math.min(getWidth(), getHeight());
		Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		if (clipType == CLIP_CIRCLE) {
			Path circle = new Path();
			circle.addCircle(side / 2f, side / 2f, side / 2f, Path.Direction.CW);
			canvas.clipPath(circle);
		}
		// Moves the frame's top-left to the bitmap's origin, e.g. a 600x800 view gives side 600
		// and a shift up of 100.
		canvas.translate(-(getWidth() - side) / 2f, -(getHeight() - side) / 2f);
		canvas.concat(matrix);
		getDrawable().draw(canvas);
		return bitmap;
	}
}
