/*
 * Ripple mask that fills the owner background's rounded path in a fixed color, rebuilding the path
 * on each draw so the mask follows current corners and bounds.
 */
package app.ripple;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public final class RippleMaskShape extends Shape {
	public final RippleBackground owner;
	public final int color;

	public RippleMaskShape(RippleBackground owner, int color) {
		this.owner = owner;
		this.color = color;
	}

	@Override
	public final void draw(Canvas canvas, Paint paint) {
		paint.setColor(color);
		canvas.drawPath(owner.background.buildPath(), paint);
	}
}
