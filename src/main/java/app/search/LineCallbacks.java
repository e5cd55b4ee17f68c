/*
 * Serves the line viewer in four roles, picked by kind. Binding wires each line row to LineAction
 * handlers and to the fragment's index state. The menu handler switches the fragment between its
 * toolbar and its search bar, opens the filter screen, or saves a toggled setting. The text
 * watcher hands every edit to the view model's search. All roles read and write the fragment's
 * fields directly.
 */
package app.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import adapter.BindCallback;

import ext.Extensions;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;
import io.github.fensalio.loglog.module.line.holder.BaseLineHolder;
import io.github.fensalio.loglog.module.line.holder.LineHolder;

import kotlin.jvm.JvmClassMappingKt;

import prefs.Settings;

/**
 * The viewer's callbacks, by kind: 0 and 1 fill a new line row (one line each, wrapped), 2 the
 * toolbar menu, 3 the search text.
 */
public final class LineCallbacks implements Toolbar.OnMenuItemClickListener, BindCallback, TextWatcher {
    public final LineViewerFragment fragment;
    public final int kind;

    public LineCallbacks(LineViewerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onBind(BaseHolder holder) {
        BaseLineHolder lineHolder = (BaseLineHolder) holder;
        // Kind 0 rows get LineAction kinds 0 and 1; any other kind gets 2 and 3.
        lineHolder.clickListener = new LineAction(fragment, kind == 0 ? 0 : 2);
        lineHolder.longClickListener = new LineAction(fragment, kind == 0 ? 1 : 3);
        // The offset is copied at bind time, so a row shows the offset that was in effect when it
        // was bound.
        lineHolder.indexOffset = fragment.indexOffset;
        // Only the unwrapped LineHolder takes the index store.
        if (holder instanceof LineHolder) {
            ((LineHolder) holder).indexStore = fragment.indexStore;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        LineViewerFragment f = fragment;
        int id = item.getItemId();
        if (id == R.id.search) {
            f.searchMode = true;
            // The search bar replaces the toolbar here; the close-search button does the reverse.
            f.getToolbar().setVisibility(View.GONE);
            f.binding.searchBar.setVisibility(View.VISIBLE);
            // The search text is empty on entry, so there is no match to step to yet.
            f.setSearchNextEnabled(false);
            f.setSearchPrevEnabled(false);
            Extensions.showKeyboard(f.binding.searchEdit);
            f.showSearchByVolumeTips();
        } else if (id == R.id.filter) {
            Bundle arguments = new Bundle();
            arguments.putParcelable("extra_file_uri", f.fileUri);
            // This is the key that FilterFragment.onCreate reads for its enabled flag.
            arguments.putBoolean("extra_is_filter_enabled", f.filterEnabled);
            f.startFragment(JvmClassMappingKt.getKotlinClass(FilterFragment.class), arguments);
        } else if (id == R.id.wrap_text || id == R.id.keep_screen_on) {
            // Flips the check and then stores the new state. For example, an unchecked "wrap text"
            // becomes checked and saves "wrap_text" = true. Ids not handled here return false.
            item.setChecked(!item.isChecked());
            String key = id == R.id.wrap_text ? "wrap_text" : "keep_screen_on";
            Settings.preferences.edit().putBoolean(key, item.isChecked()).apply();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // A search starts on every edit with the whole text. Results for text that has since
        // changed are dropped when the search finishes.
        fragment.getViewModel().search(text.toString(), fragment.list);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
