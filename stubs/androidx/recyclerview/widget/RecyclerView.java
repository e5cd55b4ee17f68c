// Stand-in for androidx.recyclerview's RecyclerView: a vertical list that binds, lays out and scrolls real rows for the visible positions only, reusing the rows that leave the screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class RecyclerView extends ViewGroup {
    public LayoutManager layoutManager;
    public Adapter adapter;
    /** Rows on screen, in position order. */
    public final ArrayList<ViewHolder> attached = new ArrayList<>();
    /** Takes touches first; the fast scroller uses it for its thumb. */
    public View.OnTouchListener touchInterceptor;
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final SparseArray<ArrayList<ViewHolder>> recycled = new SparseArray<>();
    /** Positions from dirtyFrom up to dirtyTo are bound again at the next layout. */
    int dirtyFrom = Integer.MAX_VALUE;
    int dirtyTo = -1;
    final OverScroller scroller;
    final int touchSlop;
    VelocityTracker velocity;
    float lastY;
    int lastFlingY;

    public abstract static class ItemDecoration {
        public abstract void onDraw(Canvas canvas, RecyclerView parent);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ViewHolder holder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recycler = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.a.recycler = this;
        rebind(0, Integer.MAX_VALUE);
    }

    /** Rows change at once here; there are no item animations to turn off. */
    public void setItemAnimator(Object animator) {
    }

    /** Adds a decoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** Removes a decoration. */
    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    /** The holder on screen for an adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        for (ViewHolder holder : attached) {
            if (holder.position == position) {
                return holder;
            }
        }
        return null;
    }

    /** Scrolls just far enough to show a position. */
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) layoutManager).scrollToPosition(position);
    }

    /** Stops a fling. */
    public void stopScroll() {
        scroller.forceFinished(true);
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public void rebind(int from, int to) {
        dirtyFrom = Math.min(dirtyFrom, from);
        dirtyTo = Math.max(dirtyTo, to);
        requestLayout();
        invalidate();
    }

    /** Starts a layout pass: the rows on screen come off, keyed by position, for row() to take back. */
    HashMap<Integer, ViewHolder> detachRows() {
        HashMap<Integer, ViewHolder> rows = new HashMap<>();
        for (ViewHolder holder : attached) {
            rows.put(holder.position, holder);
        }
        detachAllViewsFromParent();
        return rows;
    }

    /** The measured row for a position: the one that showed it, a reused one or a new one. */
    ViewHolder row(int position, HashMap<Integer, ViewHolder> old) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = old.remove(position);
        boolean bind = position >= dirtyFrom && position < dirtyTo;
        if (holder != null && holder.viewType != type) {
            recycle(holder);
            holder = null;
        }
        if (holder == null) {
            ArrayList<ViewHolder> pool = recycled.get(type);
            if (pool != null && !pool.isEmpty()) {
                holder = pool.remove(pool.size() - 1);
            } else {
                holder = adapter.createHolder(this, type);
                holder.viewType = type;
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                LayoutParams layoutParams = params instanceof LayoutParams ? (LayoutParams) params
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.holder = holder;
                holder.itemView.setLayoutParams(layoutParams);
            }
            bind = true;
        }
        holder.position = position;
        if (bind) {
            adapter.bindHolder(holder, position);
        }
        View view = holder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margins, padding and decoration insets are left out of these specs, unlike
        // RecyclerView's measureChildWithMargins.
        int width = getMeasuredWidth();
        int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(width, params.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : params.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return holder;
    }

    /** Ends a layout pass: the rows go back on screen in order, the unused ones into the pool. */
    void attachRows(ArrayList<ViewHolder> rows, Collection<ViewHolder> unused) {
        for (ViewHolder holder : unused) {
            recycle(holder);
        }
        for (ViewHolder holder : rows) {
            if (attached.remove(holder)) {
                attachViewToParent(holder.itemView, -1, holder.itemView.getLayoutParams());
            } else {
                addViewInLayout(holder.itemView, -1, holder.itemView.getLayoutParams(), true);
                adapter.onViewAttachedToWindow(holder);
            }
        }
        attached.clear();
        attached.addAll(rows);
        dirtyFrom = Integer.MAX_VALUE;
        dirtyTo = -1;
    }

    void recycle(ViewHolder holder) {
        if (attached.remove(holder)) {
            removeDetachedView(holder.itemView, false);
            adapter.onViewDetachedFromWindow(holder);
        }
        ArrayList<ViewHolder> pool = recycled.get(holder.viewType);
        if (pool == null) {
            pool = new ArrayList<>();
            recycled.put(holder.viewType, pool);
        }
        // This pool has no size cap; RecyclerView's pool keeps five holders per view type by
        // default.
        pool.add(holder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = Math.max(getSuggestedMinimumWidth(), width);
        }
        // A wrap_content height takes all the space offered because rows are not measured here;
        // RecyclerView's auto-measure sizes itself to its rows.
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layoutManager != null && adapter != null) {
            layoutManager.layoutChildren();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Decorations draw over the rows here; RecyclerView calls ItemDecoration.onDraw before the
        // rows, beneath them.
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchInterceptor != null && touchInterceptor.onTouch(this, event)) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            stopScroll();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            lastY = event.getY();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchInterceptor != null && touchInterceptor.onTouch(this, event)) {
            return true;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                stopScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                layoutManager.scrollBy((int) (lastY - event.getY()));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                velocity.computeCurrentVelocity(1000);
                lastFlingY = 0;
                // Any lift flings, even a slow one; RecyclerView flings only above the minimum
                // fling velocity and caps it at the maximum.
                scroller.fling(0, 0, 0, (int) -velocity.getYVelocity(), 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                velocity.clear();
                break;
            default:
                velocity.clear();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            layoutManager.scrollBy(scroller.getCurrY() - lastFlingY);
            lastFlingY = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }

    /** The Adapter: items, their view types and holders, and `a`, which tells the list that items changed. */
    public static abstract class Adapter {
        public final Notifier a = new Notifier();

        public abstract int getItemCount();

        public abstract int getItemViewType(int position);

        public abstract ViewHolder createHolder(ViewGroup parent, int viewType);

        public abstract void bindHolder(ViewHolder holder, int position);

        /** A holder's row came on screen. */
        public abstract void onViewAttachedToWindow(ViewHolder holder);

        /** A holder's row left the screen. */
        public abstract void onViewDetachedFromWindow(ViewHolder holder);

        /** Tells the attached list to bind its rows again. */
        public static final class Notifier {
            public RecyclerView recycler;

            /** Items from position on, count of them, changed. */
            public void d(int position, int count, Object payload) {
                if (recycler != null) {
                    recycler.rebind(position, position + count);
                }
            }

            /** Any item may have changed, been added or been removed. */
            public void b() {
                if (recycler != null) {
                    recycler.rebind(0, Integer.MAX_VALUE);
                }
            }
        }
    }

    /** The LayoutManager: places the rows of a RecyclerView. */
    public static abstract class LayoutManager {
        public RecyclerView recycler;

        /** The adapter position of a row view. */
        public static int getPosition(View view) {
            return ((LayoutParams) view.getLayoutParams()).holder.position;
        }

        public abstract void layoutChildren();

        public abstract void scrollBy(int dy);
    }

    /** The ViewHolder: one row view and the adapter position it is bound to. */
    public static class ViewHolder {
        public final View itemView;
        public int position = -1;
        public int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
