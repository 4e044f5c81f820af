/*
 * Image view that draws its picture clipped to a rounded rectangle the size of the whole view.
 */
package com.lanrovik.yiqinmanger.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（头像用）
 */
public class RoundedCornerImageView extends ImageView {

	private Path path = new Path();
	private RectF rect = new RectF();

	public RoundedCornerImageView(Context context) {
		super(context);
	}

	public RoundedCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 圆角半径 10dp
		float radius = 10 * getResources().getDisplayMetrics().density;
		// The rect spans the whole view, so at density 3 each corner is a 30px arc.
		rect.set(0, 0, getWidth(), getHeight());
		// The path is reused on each draw, so without this reset the shapes of earlier frames
		// would pile up in it.
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// Save and restore confine the clip to the image drawn by super.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
