package app.search;

import android.text.TextUtils;

import event.RefreshEvent;

import item.EmptyItem;
import item.SpaceItem;

import io.github.fensalio.loglog.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What the viewer does with what it is told, by kind: 0 a new filter, 1 and 2 the snackbar's
 * search from the top or the bottom, 3 loaded lines, 4 the end of a load, 5 a new search, 6 the
 * end of a search, 9 a searched batch of lines.
 */
public final class LineFragmentAction implements Function1 {
    public final LineViewerFragment fragment;
    public final int kind;

    public LineFragmentAction(LineViewerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        LineViewerFragment f = fragment;
        switch (kind) {
            case 0:
                RefreshEvent refresh = (RefreshEvent) value;
                // Every viewer hears the event; only the one on the same file takes its keywords.
                if (!refresh.fileUri.equals(f.fileUri)) {
                    break;
                }
                f.keywordList = refresh.keywords;
                // The badge shows only when the filter is on and has at least one keyword.
                f.updateFilterBadge(refresh.enabled && !refresh.keywords.isEmpty());
                // The file is loaded again, filtered by the keywords when the viewer's filter is
                // on, and with null otherwise.
                f.getViewModel().loadFile(f.fileUri, f.filterEnabled ? f.keywordList : null);
                break;
            case 1:
                // Any highlighted match is cleared before stepping starts again from the top.
                f.clearCurrentMatch();
                LineViewerFragment.jumpToFirstMatch(f);
                break;
            case 2:
                f.clearCurrentMatch();
                // Searches backward from the last item of the list.
                f.searchPrevious(f.list.size() - 1);
                break;
            case 3:
                // Loaded lines arrive in batches and are appended in order.
                f.list.addAll(((LoadProgressEvent) value).list);
                f.adapter.a.b();
                break;
            case 4:
                boolean success = ((LoadFinishedEvent) value).success;
                // Every load ends with one more item: a space after the lines, or the failure
                // message.
                f.list.add(success ? new SpaceItem() : new EmptyItem(R.string.text_load_failed));
                f.adapter.a.b();
                LineViewerFragment.updateSearchIcon(f, success);
                break;
            case 5:
                f.clearCurrentMatch();
                // A new search resets the count and the hint, and disables stepping until it
                // finishes.
                f.matchCount = 0;
                f.binding.searchHint.setText(null);
                f.setSearchNextEnabled(false);
                f.setSearchPrevEnabled(false);
                break;
            case 6:
                SearchFinishedEvent finished = (SearchFinishedEvent) value;
                // A search that a newer one cancelled still reports; only the current text counts.
                if (!TextUtils.equals(finished.text, String.valueOf(f.binding.searchEdit.getText()))) {
                    break;
                }
                f.matchCount = finished.count;
                // Stepping is on only when something matched. The first match at or below the top
                // visible row is then shown.
                f.setSearchNextEnabled(finished.count > 0);
                f.setSearchPrevEnabled(finished.count > 0);
                if (finished.count > 0) {
                    f.searchNext(f.findFirstVisibleHolderIndex());
                } else if (!TextUtils.isEmpty(finished.text)) {
                    f.binding.searchHint.setText("0 / 0");
                }
                break;
            default:
                SearchProgressEvent progress = (SearchProgressEvent) value;
                // The count passed is the batch's length: startIncluded 100 and endExcluded 150
                // give 50.
                f.adapter.a.d(progress.startIncluded, progress.endExcluded - progress.startIncluded, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
