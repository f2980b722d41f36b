/*
 * Reads the border width and colour from styled attributes, then on every draw clips the image to
 * a circle inset by the border and strokes the border ring around it.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weldarix.educoding.StyleableIds;

/**
 * ImageView that shows its image centre-cropped inside a circle, with an optional border
 * (border_width, border_color).
 */
public class CircleImageView extends ImageView {

	private final Path circle = new Path();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int borderWidth;

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleImageView);
		// A width of 0, the default, means no ring is drawn; the colour defaults to white.
		borderWidth = a.getDimensionPixelSize(StyleableIds.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(StyleableIds.CircleImageView_border_color, Color.WHITE));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the shorter side, so a non-square view still gets a centred circle,
		// e.g. 100x80 gives radius 40.
		float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
		circle.reset();
		circle.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// A stroke is centred on its path, so this radius puts the ring exactly between the
			// clipped image edge and the view edge.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
