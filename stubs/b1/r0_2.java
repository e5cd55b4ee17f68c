// Stand-in for androidx.recyclerview's RecyclerView.Adapter: items, their view types and holders, and `a`, which tells the list that items changed.
package b1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 {
    public final Notifier a = new Notifier();

    public abstract int getItemCount();

    public abstract int getItemViewType(int position);

    public abstract s1_2 createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(s1_2 holder, int position);

    /** A holder's row came on screen. */
    public abstract void onViewAttachedToWindow(s1_2 holder);

    /** A holder's row left the screen. */
    public abstract void onViewDetachedFromWindow(s1_2 holder);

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
