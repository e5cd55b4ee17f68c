// Stand-in for Material Components' BadgeDrawable: a dot drawn at the top end corner of the view it is anchored to.
package com.google.android.material.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public final class BadgeDrawable extends Drawable {
    public final BadgeState e = new BadgeState();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;
    public View anchor;
    /** The parent that shows the badge as its foreground, when there is one instead of the anchor's overlay. */
    public FrameLayout customParent;

    public BadgeDrawable(Context context) {
        size = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    /** Takes the overridden colour into the state in force. */
    public void g() {
        e.b.c = e.a.c;
        paint.setColor(e.b.c == null ? 0xFFD32F2F : e.b.c);
        invalidateSelf();
    }

    /** Places the badge on its anchor after the offsets changed. */
    public void j() {
        e.b.w = e.a.w;
        e.b.x = e.a.x;
        if (anchor != null) {
            // Always the right edge, even in right-to-left layouts, where BadgeDrawable takes the
            // left.
            int right = anchor.getWidth() - size - e.b.w;
            int top = size + e.b.x;
            setBounds(right - size, top, right, top + size);
        }
        invalidateSelf();
    }

    public FrameLayout d() {
        return customParent;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
