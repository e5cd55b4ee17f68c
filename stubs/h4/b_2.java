// Stand-in for a fast scroller's visibility setting: whether the thumb hides while the list is still.
package h4;

import androidx.recyclerview.widget.RecyclerView;

public final class b_2 {
    public final RecyclerView a;
    public boolean b = true;

    public b_2(RecyclerView recycler) {
        this.a = recycler;
    }
}
