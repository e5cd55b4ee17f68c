// Stand-in for a fast scroller's RecyclerView helper: how far the list is scrolled, scrolling to a fraction of it, and the popup text of the rows at the top.
package fastscroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class RecyclerViewHelper {
    public final RecyclerView recycler;
    public final Function1 popupTextProvider;

    public RecyclerViewHelper(RecyclerView recycler, Function1 popupTextProvider) {
        this.recycler = recycler;
        this.popupTextProvider = popupTextProvider;
    }

    /** How far down the list is scrolled, from 0 to 1. */
    public float getScrollFraction() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.layoutManager;
        int first = layoutManager.findFirstVisibleItemPosition();
        int range = recycler.getItemCount() - (layoutManager.findLastVisibleItemPosition() - first + 1);
        return first < 0 || range <= 0 ? 0f : Math.min(1f, (float) first / range);
    }

    public void scrollToFraction(float fraction) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.layoutManager;
        int visible = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1;
        int range = Math.max(0, recycler.getItemCount() - visible);
        layoutManager.scrollToPositionWithOffset(Math.round(fraction * range), 0);
    }

    public CharSequence getPopupText() {
        int first = ((LinearLayoutManager) recycler.layoutManager).findFirstVisibleItemPosition();
        return first < 0 ? "" : (CharSequence) popupTextProvider.invoke(first);
    }
}
