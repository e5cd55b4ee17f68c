// Stand-in for a fast scroller's visibility setting: whether the thumb hides while the list is still.
package fastscroll;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimationHelper {
    public final RecyclerView a;
    public boolean b = true;

    public AnimationHelper(RecyclerView recycler) {
        this.a = recycler;
    }
}
