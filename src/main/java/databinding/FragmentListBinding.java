/*
 * Holds the launcher layout's root, its open button and its list, each fixed at construction, for
 * direct access by the screen.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of layout fragment_launcher.
 */
public final class FragmentListBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView open;
    public final RecyclerView recycler;

    public FragmentListBinding(ConstraintLayout root, AppCompatImageView open, RecyclerView recycler, int kind) {
        this.root = root;
        this.open = open;
        this.recycler = recycler;
    }
}
