// Stand-in for androidx.recyclerview's LinearLayoutManager: stacks the rows of a RecyclerView from the top row's position and offset, and answers which rows are visible.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;


import java.util.ArrayList;
import java.util.HashMap;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** The adapter position of the top row and the offset of its top edge, at most 0. */
    int first;
    int offset;
    int pendingPosition = -1;
    int pendingOffset;
    boolean pendingAtBottom;

    public LinearLayoutManager(Context context) {
    }

    @Override
    public void layoutChildren() {
        RecyclerView list = recycler;
        int count = list.getItemCount();
        // Padding is ignored here: rows fill 0 to the full height, while LinearLayoutManager lays
        // them out inside the list's padding.
        int height = list.getHeight();
        HashMap<Integer, RecyclerView.ViewHolder> old = list.detachRows();
        ArrayList<RecyclerView.ViewHolder> rows = new ArrayList<>();
        if (count == 0) {
            list.attachRows(rows, old.values());
            return;
        }
        // A pending position waits for the adapter to hold it, as a load may still be adding rows.
        HashMap<Integer, RecyclerView.ViewHolder> measured = new HashMap<>();
        if (pendingPosition >= 0 && pendingPosition < count) {
            first = pendingPosition;
            offset = pendingAtBottom ? height - measure(list, first, old, measured) : pendingOffset;
            pendingPosition = -1;
        }
        first = Math.min(first, count - 1);
        for (int pass = 0; pass < 2; pass++) {
            while (offset > 0 && first > 0) {
                first--;
                offset -= measure(list, first, old, measured);
            }
            if (first == 0 && offset > 0) {
                offset = 0;
            }
            while (first < count - 1 && offset + measure(list, first, old, measured) <= 0) {
                offset += measure(list, first, old, measured);
                first++;
            }
            int bottom = offset;
            for (int position = first; position < count && bottom < height; position++) {
                bottom += measure(list, position, old, measured);
            }
            // Past the end, the last row comes down to the bottom edge.
            if (bottom >= height || (first == 0 && offset == 0)) {
                break;
            }
            offset += height - bottom;
        }
        int top = offset;
        int width = list.getMeasuredWidth();
        for (int position = first; position < count && top < height; position++) {
            RecyclerView.ViewHolder holder = measured.get(position);
            View view = holder.itemView;
            view.layout(0, top, view.getMeasuredWidth(), top + view.getMeasuredHeight());
            top += view.getMeasuredHeight();
            rows.add(holder);
        }
        ArrayList<RecyclerView.ViewHolder> unused = new ArrayList<>(old.values());
        for (RecyclerView.ViewHolder holder : measured.values()) {
            if (!rows.contains(holder)) {
                unused.add(holder);
            }
        }
        list.attachRows(rows, unused);
    }

    int measure(RecyclerView list, int position, HashMap<Integer, RecyclerView.ViewHolder> old, HashMap<Integer, RecyclerView.ViewHolder> measured) {
        RecyclerView.ViewHolder holder = measured.get(position);
        if (holder == null) {
            holder = list.row(position, old);
            measured.put(position, holder);
        }
        return holder.itemView.getMeasuredHeight();
    }

    @Override
    public void scrollBy(int dy) {
        // No consumed distance is reported, unlike scrollVerticallyBy; the ends hold only because
        // layoutChildren clamps the offset.
        offset -= dy;
        layoutChildren();
        recycler.invalidate();
    }

    /** Scrolls just far enough to show a position: to the top when it is above, to the bottom when below. */
    public void scrollToPosition(int position) {
        if (position >= findFirstVisibleItemPosition() && position <= findLastVisibleItemPosition() && findOneVisibleChild(position - first, position - first + 1, true, false) != null) {
            return;
        }
        pendingPosition = position;
        pendingOffset = 0;
        pendingAtBottom = position > first;
        recycler.requestLayout();
    }

    /** Puts a position at the given distance from the top. */
    public void scrollToPositionWithOffset(int position, int offsetFromTop) {
        pendingPosition = position;
        pendingOffset = offsetFromTop;
        pendingAtBottom = false;
        recycler.requestLayout();
    }

    /** The number of rows on screen. */
    public int getChildCount() {
        return recycler.getChildCount();
    }

    /**
     * The first row from index `from` toward `to` (exclusive) that lies wholly inside the list, or
     * that shows at all when completelyVisible is false; with acceptPartiallyVisible a row that shows
     * only in part answers when none lies wholly inside.
     */
    public View findOneVisibleChild(int from, int to, boolean completelyVisible, boolean acceptPartiallyVisible) {
        int step = to > from ? 1 : -1;
        View partial = null;
        for (int i = from; i != to && i >= 0 && i < recycler.getChildCount(); i += step) {
            View child = recycler.getChildAt(i);
            boolean inside = child.getTop() >= 0 && child.getBottom() <= recycler.getHeight();
            boolean shows = child.getTop() < recycler.getHeight() && child.getBottom() > 0;
            if (completelyVisible ? inside : shows) {
                return child;
            }
            if (acceptPartiallyVisible && shows && partial == null) {
                partial = child;
            }
        }
        return partial;
    }

    /** The first position that shows, or -1. */
    public int findFirstVisibleItemPosition() {
        View child = findOneVisibleChild(0, getChildCount(), false, true);
        return child == null ? -1 : getPosition(child);
    }

    /** The last position that shows, or -1. */
    public int findLastVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, false, true);
        return child == null ? -1 : getPosition(child);
    }
}
