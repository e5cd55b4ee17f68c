/*
 * One class serves two callbacks for LauncherFragment, chosen by switchId. With 0 it takes the
 * file URI from a tapped history row, records it again and opens the line viewer without a new
 * launch. With any other value it receives a FetchFinishedEvent and turns its list into the rows
 * shown on screen, diffing them against the current rows and pushing the changes to the adapter.
 */
package app.launcher;

import android.net.Uri;

import adapter.HolderAdapter;

import app.search.LineViewerFragment;

import base.ToolbarFragment;

import kotlin.Unit;

import diff.ListDiff;

import kotlin.jvm.functions.Function1;

import io.github.fensalio.loglog.R;

import item.EmptyItem;
import item.ToolbarItem;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import util.AppUtils;
import kotlin.jvm.internal.Lambda;

public final class HistoryLambda extends Lambda implements Function1 {

    /**
     * 0 selects the file-open branch; every other value selects the history-list branch.
     */
    public final int switchId;

    public final LauncherFragment fragment;

    public HistoryLambda(LauncherFragment fragment, int i) {
        super(1);
        this.switchId = i;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (switchId) {
            case 0:
                Uri uri = (Uri) obj;
                AppUtils.checkNotNullParameter(uri, "fileUri");
                int i = LauncherFragment.REQUEST_NONE;
                LauncherFragment fragment = this.fragment;
                fragment.getPreviousViewModel().recordFile(uri);
                fragment.startFragment(JvmClassMappingKt.getKotlinClass(LineViewerFragment.class), LineViewerFragment.Companion.createArguments(false, uri));
                return unit;
            default:
                FetchFinishedEvent fetchFinishedEvent = (FetchFinishedEvent) obj;
                ArrayList arrayList = new ArrayList();
                Object obj2;
                // Example: an empty list gives [EmptyItem], and two files give [ToolbarItem,
                // file1, file2, space item], which is four rows.
                if (fetchFinishedEvent.list.isEmpty()) {
                    obj2 = new EmptyItem(R.string.text_history_empty);
                } else {
                    arrayList.add(new ToolbarItem());
                    arrayList.addAll(fetchFinishedEvent.list);
                    int REQUEST_NONE = LauncherFragment.REQUEST_NONE;
                    LauncherFragment launcherFragment2 = this.fragment;
                    obj2 = launcherFragment2.spaceItem();
                }
                arrayList.add(obj2);
                LauncherFragment launcherFragment = this.fragment;
                ArrayList arrayList2 = launcherFragment.items;
                if (arrayList2 == null) {
                    AppUtils.throwUninitialized("items");
                    throw null;
                }
                // The diff is taken before items is cleared, since calculateDiff compares the old
                // rows with the new ones; clearing first would leave nothing to compare against.
                ListDiff diff = ToolbarFragment.calculateDiff(arrayList2, arrayList);
                ArrayList arrayList3 = launcherFragment.items;
                if (arrayList3 == null) {
                    AppUtils.throwUninitialized("items");
                    throw null;
                } else {
                    // items is refilled in place rather than replaced, because LauncherFragment
                    // built the adapter over this same list object.
                    arrayList3.clear();
                    ArrayList arrayList4 = launcherFragment.items;
                    if (arrayList4 == null) {
                        AppUtils.throwUninitialized("items");
                        throw null;
                    } else {
                        arrayList4.addAll(arrayList);
                        HolderAdapter adapter = launcherFragment.adapter;
                        if (adapter == null) {
                            AppUtils.throwUninitialized("adapter");
                            throw null;
                        } else {
                            // Sends the computed changes to the adapter once items already holds
                            // the new rows.
                            diff.dispatchTo(adapter);
                            return unit;
                        }
                    }
                }
        }
    }
}
