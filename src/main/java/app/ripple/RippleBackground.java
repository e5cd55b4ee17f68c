/*
 * Gives an image view an elevated rounded background drawn by a RoundRectDrawable. For a nonzero
 * color, it wraps that drawable in a RippleDrawable masked by a RippleMaskShape tracing the same
 * path. Color and radius changes mutate the shared drawable in place and invalidate it, so the
 * ripple wrapper sees them as well.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import compat.ColorCompat;

import io.github.fensalio.loglog.R;

public final class RippleBackground {
	public final View view;
	public RoundRectDrawable background;

	public RippleBackground(AppCompatImageView v) {
		view = v;
		// Corner radius and elevation are both 2dp scaled by density; for example, density 3 gives
		// 6 pixels.
		background = new RoundRectDrawable(2 * v.getResources().getDisplayMetrics().density);
		v.setBackground(background);
		setRippleColor(0x40000000);
		v.setElevation(2 * v.getResources().getDisplayMetrics().density);
	}

	public final void applyActivatedColor() {
		Context context = view.getContext();
		int color = ColorCompat.getColor(context, R.color.color_control_activated);

		RoundRectDrawable rrd = background;
		rrd.paint.setColor(color);
		rrd.invalidateSelf();
	}

	public final void updateRadius() {
		RoundRectDrawable rrd = background;
		float newRadius = 24 * view.getResources().getDisplayMetrics().density;
		// When the radius is already 24dp, the rect refresh and redraw are skipped.
		if (newRadius != rrd.radius) {
			rrd.radius = newRadius;
			// Null makes updateRects fall back to the drawable's current bounds.
			rrd.updateRects(null);
			rrd.invalidateSelf();
		}
	}

	public final void setRippleColor(int color) {
		View v = view;
		// Zero drops the ripple and installs the bare rounded background.
		if (color != 0) {
			v.setBackground(new RippleDrawable(new ColorStateList(new int[][] {
							{android.R.attr.state_pressed}, {android.R.attr.state_focused}, {}
						}, new int[] {color, color, color}),
						background, new ShapeDrawable(new RippleMaskShape(this, color))));
		}
		else {
			v.setBackground(background);
		}
	}
}
