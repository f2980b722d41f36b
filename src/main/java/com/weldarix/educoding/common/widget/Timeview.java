/*
 * Draws from the node state set by one of the show methods and the two line lengths set by the
 * height setters; every setter invalidates, so a change shows at the next draw. Each show method's
 * name spells out its three inputs: started or not, the previous step's state (or first) and this
 * step's state.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of the lesson timeline: an upper line, a node and a lower line, drawn down the middle.
 * The upper line takes the colour of the previous step (none for the first), the node that of
 * this step; a started section has a filled node, one not started a hollow ring.
 */
public class Timeview extends View {

	/**
	 * Colours of a learned and an unlearned step.
	 */
	private static final int LEARNED = 0xFF3DBFD5, UNLEARNED = 0xFFCCCCCC;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int upHeight, downHeight = -1;
	private int upColor = Color.TRANSPARENT, nodeColor = UNLEARNED;
	private boolean started;

	public Timeview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Length in pixels of the line above the node.
	 */
	public void settimelineheight(int height) {
		upHeight = height;
		invalidate();
	}

	/**
	 * Length in pixels of the line below the node; until set it runs to the bottom of the view.
	 */
	public void setdowntimelineheight(int height) {
		downHeight = height;
		invalidate();
	}

	private void show(boolean started, int upColor, int nodeColor) {
		this.started = started;
		this.upColor = upColor;
		this.nodeColor = nodeColor;
		invalidate();
	}

	public void showStartedFirstUnlearned() {
		show(true, Color.TRANSPARENT, UNLEARNED);
	}

	public void showStartedFirstLearned() {
		show(true, Color.TRANSPARENT, LEARNED);
	}

	public void showStartedPrevUnlearnedCurUnlearned() {
		show(true, UNLEARNED, UNLEARNED);
	}

	public void showStartedPrevUnlearnedCurLearned() {
		show(true, UNLEARNED, LEARNED);
	}

	public void showStartedPrevLearnedCurUnlearned() {
		show(true, LEARNED, UNLEARNED);
	}

	public void showStartedPrevLearnedCurLearned() {
		show(true, LEARNED, LEARNED);
	}

	public void showNotStartedFirstUnlearned() {
		show(false, Color.TRANSPARENT, UNLEARNED);
	}

	public void showNotStartedFirstLearned() {
		show(false, Color.TRANSPARENT, LEARNED);
	}

	public void showNotStartedPrevUnlearnedCurUnlearned() {
		show(false, UNLEARNED, UNLEARNED);
	}

	public void showNotStartedPrevUnlearnedCurLearned() {
		show(false, UNLEARNED, LEARNED);
	}

	public void showNotStartedPrevLearnedCurUnlearned() {
		show(false, LEARNED, UNLEARNED);
	}

	public void showNotStartedPrevLearnedCurLearned() {
		show(false, LEARNED, LEARNED);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float density = getResources().getDisplayMetrics().density;
		// The node centre lies one radius below the end of the upper line; the radius is 5 dp,
		// e.g. upHeight 40 at density 2 gives radius 10 and centre y 50.
		float x = getWidth() / 2f, radius = 5 * density, y = upHeight + radius;
		paint.setStrokeWidth(2 * density);
		paint.setColor(upColor);
		// The transparent colour of a first step leaves no visible upper line.
		canvas.drawLine(x, 0, x, upHeight, paint);
		// The lower line always takes the unlearned colour, whatever the states.
		paint.setColor(UNLEARNED);
		// Starts at the node's bottom edge; with downHeight set it ends that many pixels further
		// down.
		canvas.drawLine(x, y + radius, x, downHeight < 0 ? getHeight() : y + radius + downHeight, paint);
		paint.setColor(nodeColor);
		// A hollow ring is drawn with the 2 dp stroke width set above.
		paint.setStyle(started ? Paint.Style.FILL : Paint.Style.STROKE);
		canvas.drawCircle(x, y, radius, paint);
	}
}
