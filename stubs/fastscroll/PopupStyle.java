// Stand-in for a fast scroller's popup style: a white label on a blue rounded bubble.
package fastscroll;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public final class PopupStyle {
    public void accept(TextView popup) {
        float density = popup.getResources().getDisplayMetrics().density;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xFF1565C0);
        bubble.setCornerRadius(24 * density);
        popup.setBackground(bubble);
        popup.setTextColor(0xFFFFFFFF);
        popup.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        popup.setGravity(Gravity.CENTER);
        popup.setMinWidth((int) (64 * density));
        popup.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
    }
}
