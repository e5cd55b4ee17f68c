// Stand-in for androidx.recyclerview's RecyclerView.LayoutManager: places the rows of a RecyclerView.
package b1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a1_2 {
    public RecyclerView recycler;

    /** The adapter position of a row view. */
    public static int K(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).holder.position;
    }

    public abstract void layoutChildren();

    public abstract void scrollBy(int dy);
}
