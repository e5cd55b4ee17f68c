/*
 * Draws a filled rounded rectangle, near-white by default, that tracks its bounds and radius, and
 * supplies the same shape as a path for masks and outlines. Bounds are copied into a float and an
 * int rectangle. Drawing and the path use the float one, while the outline fallback uses the int
 * one, so updateRects keeps both in step.
 */
package app.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {
	public final Paint paint;
	public final RectF rectF;
	public final Rect rect;
	public float radius;

	public RoundRectDrawable(float radius) {
		this.radius = radius;
		int color = 0xfffafafa;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		paint.setColor(color);

		rectF = new RectF();
		rect = new Rect();
	}

	public final Path buildPath() {
		Path path = new Path();
		RectF rect = rectF;
		float radius = this.radius;
		// Starts at the left edge's midpoint and runs clockwise, with each corner a 90-degree arc
		// inside a square of side 2*radius; for example, radius 6 uses 12-by-12 boxes.
		path.moveTo(rect.left, (rect.top + rect.bottom) / 2);
		path.lineTo(rect.left, rect.top + radius);
		path.arcTo(new RectF(rect.left, rect.top, rect.left + radius * 2, rect.top + radius * 2), 180, 90);
		path.lineTo(rect.right - radius, rect.top);
		path.arcTo(new RectF(rect.right - radius * 2, rect.top, rect.right, rect.top + radius * 2), 270, 90);
		path.lineTo(rect.right, rect.bottom - radius);
		path.arcTo(new RectF(rect.right - radius * 2, rect.bottom - radius * 2, rect.right, rect.bottom), 0, 90);
		path.lineTo(rect.left + radius, rect.bottom);
		path.arcTo(new RectF(rect.left, rect.bottom - radius * 2, rect.left + radius * 2, rect.bottom), 90, 90);
		path.close();
		return path;
	}

	public final void drawRoundedRect(Canvas canvas) {
		canvas.drawRoundRect(rectF, radius, radius, paint);
	}

	public final void updateBounds(Rect bounds) {
		// Calls the base hook directly, because onBoundsChange here routes back into this method.
		super.onBoundsChange(bounds);
		updateRects(bounds);
	}

	public final void updateRects(Rect bounds) {
		if (bounds == null) {
			bounds = getBounds();
		}
		// Copies the integer bounds into the float rect that drawing and buildPath read.
		rectF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
		rect.set(bounds);
	}

	@Override
	public final void setAlpha(int alpha) {}
	@Override
	public final void setColorFilter(ColorFilter colorFilter) {}
	@Override
	public final int getOpacity() {
		return -3;
	}
	@Override
	public final void draw(Canvas canvas) {
		drawRoundedRect(canvas);
	}
	@Override
	public final void onBoundsChange(Rect bounds) {
		updateBounds(bounds);
	}
	@Override
	// Uses the rounded path when it is convex, otherwise a plain round rect.
	public final void getOutline(Outline outline) {
		if (buildPath().isConvex()) {
			outline.setConvexPath(buildPath());
		}
		else {
			outline.setRoundRect(rect, radius);
		}
	}
}
