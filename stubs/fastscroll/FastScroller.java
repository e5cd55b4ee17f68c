// Stand-in for a fast scroller: a track (j), a thumb (k) that follows and drags the list, and a popup (l) with the text of the rows at the top while the thumb is dragged.
package fastscroll;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FastScroller implements ViewTreeObserver.OnPreDrawListener, View.OnTouchListener {
    public final View j;
    public final View k;
    public final TextView l;
    public final RecyclerView recycler;
    public final RecyclerViewHelper helper;
    public final Rect margins;
    public final AnimationHelper visibility;
    boolean dragging;
    float lastFraction = -1f;
    final Runnable hide;

    public FastScroller(RecyclerView recycler, RecyclerViewHelper helper, Rect margins, Drawable track, Drawable thumb, PopupStyle popupStyle, AnimationHelper visibility) {
        this.recycler = recycler;
        this.helper = helper;
        this.margins = margins;
        this.visibility = visibility;
        j = new View(recycler.getContext());
        j.setBackground(track);
        k = new View(recycler.getContext());
        k.setBackground(thumb);
        l = new TextView(recycler.getContext());
        popupStyle.accept(l);
        l.setVisibility(View.INVISIBLE);
        hide = () -> k.setVisibility(visibility.b && !dragging ? View.INVISIBLE : View.VISIBLE);
        hide.run();
        recycler.getOverlay().add(j);
        recycler.getOverlay().add(k);
        recycler.getOverlay().add(l);
        recycler.getViewTreeObserver().addOnPreDrawListener(this);
        recycler.touchInterceptor = this;
    }

    /** The right edge of the part of the list on screen, which a sideways scroll moves with translationX. */
    int right() {
        View parent = (View) recycler.getParent();
        return Math.min(recycler.getWidth(), parent.getWidth());
    }

    int top() {
        return margins.top;
    }

    int travel() {
        return recycler.getHeight() - margins.bottom - margins.top - k.getBackground().getIntrinsicHeight();
    }

    @Override
    public boolean onPreDraw() {
        float fraction = helper.getScrollFraction();
        if (fraction != lastFraction) {
            lastFraction = fraction;
            k.setVisibility(View.VISIBLE);
            k.removeCallbacks(hide);
            k.postDelayed(hide, 1500);
        }
        int right = right();
        int thumbTop = top() + Math.round(fraction * travel());
        Drawable thumb = k.getBackground();
        j.layout(right - j.getBackground().getIntrinsicWidth(), top(), right, recycler.getHeight() - margins.bottom);
        k.layout(right - thumb.getIntrinsicWidth(), thumbTop, right, thumbTop + thumb.getIntrinsicHeight());
        if (dragging) {
            // Read after the list laid out the rows that the drag scrolled to.
            l.setText(helper.getPopupText());
        }
        l.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupRight = k.getLeft() - thumb.getIntrinsicWidth();
        int popupTop = thumbTop + (thumb.getIntrinsicHeight() - l.getMeasuredHeight()) / 2;
        l.layout(popupRight - l.getMeasuredWidth(), popupTop, popupRight, popupTop + l.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX() - k.getTranslationX();
                dragging = k.getVisibility() == View.VISIBLE && x >= k.getLeft() - k.getWidth() && x <= k.getRight()
                        && event.getY() >= k.getTop() && event.getY() <= k.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float fraction = (event.getY() - top() - k.getHeight() / 2f) / Math.max(1, travel());
                    helper.scrollToFraction(Math.max(0f, Math.min(1f, fraction)));
                    recycler.requestLayout();
                }
                break;
            default:
                if (dragging) {
                    dragging = false;
                    l.setVisibility(View.INVISIBLE);
                    return true;
                }
                return false;
        }
        if (dragging) {
            l.setVisibility(View.VISIBLE);
            recycler.invalidate();
        }
        return dragging;
    }
}
