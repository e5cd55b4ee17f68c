package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ColorCompat;

import io.github.fensalio.loglog.R;

/**
 * A hairline under each row of a list (kind 1 the history, kind 3 the lines of a file).
 */
public final class LogcatDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public LogcatDivider(Context context, int kind) {
        paint.setColor(ColorCompat.getColor(context, R.color.divider));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        // Only rows on screen are children, so only they get a line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // One pixel high, inside each row's bottom edge, so rows need no extra spacing.
            canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
        }
    }
}
