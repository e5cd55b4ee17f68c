// Stand-in for AppCompat's androidx.appcompat.view.ActionMode.Callback: the events of a support action mode.
package actionmode;

import android.view.MenuItem;

import menu.CompatMenu;

public interface ActionModeCallback {
    /**
     * Method names here end in 2; AppCompat's Callback names them without it.
     */
    boolean onActionItemClicked2(SupportActionMode mode, MenuItem item);

    boolean onCreateActionMode2(SupportActionMode mode, CompatMenu menu);

    void onDestroyActionMode2(SupportActionMode mode);

    boolean onPrepareActionMode2(SupportActionMode mode, CompatMenu menu);
}
