package shared;

import android.os.Bundle;

import app.search.LineViewerFragment;

import item.ToolbarItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A load starts: the list is emptied down to the room under the toolbar and search waits for the
 * lines; the first load after a recreation goes back to the saved top row and sideways scroll.
 */
public final class SavedStateObserver implements Function1 {
    public final LineViewerFragment fragment;
    public Bundle savedInstanceState;

    public SavedStateObserver(LineViewerFragment fragment, int kind, Bundle savedInstanceState) {
        this.fragment = fragment;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public Object invoke(Object event) {
        // The current match is cleared before the rows it points into are dropped.
        fragment.clearCurrentMatch();
        fragment.list.clear();
        fragment.list.add(new ToolbarItem());
        fragment.adapter.a.b();
        LineViewerFragment.updateSearchIcon(fragment, false);
        Bundle saved = savedInstanceState;
        if (saved != null) {
            // This is cleared before use, so only the first load restores the position and later
            // loads keep where the user is.
            savedInstanceState = null;
            // Offset 0 puts the saved first row at the top of the list.
            fragment.layoutManager.scrollToPositionWithOffset(saved.getInt("extra_saved_first_item_position"), 0);
            fragment.binding.scroll.scrollTo(saved.getInt("extra_saved_scroll_x"), 0);
        }
        return Unit.INSTANCE;
    }
}
