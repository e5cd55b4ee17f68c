/*
 * Turns a tap on one of the line viewer's bar buttons into an action on the owning fragment,
 * picked by the kind fixed at construction. Each action works directly on the fragment's shared
 * state: its view binding, its search and multi-selection flags, and its set of selected lines.
 */
package app.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import ext.Extensions;

import java.util.ArrayList;
import java.util.Comparator;

import model.LineItem;

/**
 * The viewer's buttons, by kind: 0 align, 1 next match, 2 previous match, 3 close search, 4 close
 * multi-selection, 5 copy the selected lines.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final LineViewerFragment fragment;
    public final int kind;

    public ButtonClickListener(LineViewerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LineViewerFragment f = fragment;
        // Any kind other than 0 to 4 falls through to the copy action, so an unknown kind copies
        // the selection.
        switch (kind) {
            case 0:
                f.binding.scroll.scrollTo(0, 0);
                break;
            case 1:
                // Stepping starts from what is on screen: forward from the first visible row,
                // backward from the last visible row.
                f.searchNext(f.findFirstVisibleHolderIndex());
                break;
            case 2:
                f.searchPrevious(f.findLastVisibleHolderIndex());
                break;
            case 3:
                f.searchMode = false;
                Extensions.hideKeyboard(f.binding.searchEdit);
                // Clearing the text empties the query. The toolbar then takes back the place of
                // the search bar that the search menu item hid.
                f.binding.searchEdit.setText("");
                f.binding.searchBar.setVisibility(View.GONE);
                f.getToolbar().setVisibility(View.VISIBLE);
                break;
            case 4:
                f.multiSelectionMode = false;
                f.updateMultiSelectionBar();
                break;
            default:
                // Copies the selection into a list sorted by line index, so the clipboard text
                // follows file order whatever order the set yields. For example, lines selected as
                // 7, 2, 5 give "text2\ntext5\ntext7", with no trailing newline.
                ArrayList<LineItem> lines = new ArrayList<>(f.multiSelectionSet);
                lines.sort(Comparator.comparingInt(line -> line.index));
                ArrayList<String> texts = new ArrayList<>();
                for (LineItem line : lines) {
                    texts.add(line.text);
                }
                ClipboardManager clipboard = view.getContext().getSystemService(ClipboardManager.class);
                clipboard.setPrimaryClip(ClipData.newPlainText(f.fileDisplayName, String.join("\n", texts)));
                break;
        }
    }
}
