/*
 * Holds the views of the line viewer's layout. Each is set once in the constructor and then read
 * directly by the viewer's listeners and callbacks.
 */
package databinding;

import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of layout fragment_line.
 */
public final class FragmentLineBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView align;
    public final ConstraintLayout multiSelectionBar;
    public final AppCompatImageView multiSelectionClose;
    public final AppCompatImageView multiSelectionCopyAll;
    public final MaterialTextView multiSelectionCount;
    public final RecyclerView recycler;
    /**
     * Scrolls unwrapped lines sideways. The align action resets it to 0, and ScrollToMatchRunnable
     * moves it to centre a match.
     */
    public final HorizontalScrollView scroll;
    /**
     * Shown in place of the toolbar while search mode is on.
     */
    public final ConstraintLayout searchBar;
    public final AppCompatImageView searchClose;
    /**
     * Its current text is compared with each finished search, so results for older text are
     * ignored.
     */
    public final TextInputEditText searchEdit;
    /**
     * Cleared when a new search starts. It shows "0 / 0" when a non-empty search finds nothing.
     */
    public final MaterialTextView searchHint;
    public final AppCompatImageView searchNext;
    public final AppCompatImageView searchPrev;

    public FragmentLineBinding(ConstraintLayout root, AppCompatImageView align, ConstraintLayout multiSelectionBar,
            AppCompatImageView multiSelectionClose, AppCompatImageView multiSelectionCopyAll,
            MaterialTextView multiSelectionCount, RecyclerView recycler, HorizontalScrollView scroll,
            ConstraintLayout searchBar, AppCompatImageView searchClose, TextInputEditText searchEdit,
            MaterialTextView searchHint, AppCompatImageView searchNext, AppCompatImageView searchPrev) {
        this.root = root;
        this.align = align;
        this.multiSelectionBar = multiSelectionBar;
        this.multiSelectionClose = multiSelectionClose;
        this.multiSelectionCopyAll = multiSelectionCopyAll;
        this.multiSelectionCount = multiSelectionCount;
        this.recycler = recycler;
        this.scroll = scroll;
        this.searchBar = searchBar;
        this.searchClose = searchClose;
        this.searchEdit = searchEdit;
        this.searchHint = searchHint;
        this.searchNext = searchNext;
        this.searchPrev = searchPrev;
    }
}
