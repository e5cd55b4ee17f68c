package app.launcher;

import android.net.Uri;

import adapter.HolderAdapter;

import app.search.LineViewerFragment;

import base.ToolbarFragment;

import core.VoidResult;

import diff.ListDiff;

import functions.UnaryFunction;

import io.github.fensalio.loglog.R;

import item.EmptyItem;
import item.ToolbarItem;

import java.util.ArrayList;

import runtime.ClassRefs;
import runtime.Helpers;
import runtime.LambdaBase;

/**
 * switchId picks the behaviour: 0 handles a tapped file Uri, any other value applies a
 * FetchFinishedEvent to the list.
 */
public final class HistoryLambda extends LambdaBase implements UnaryFunction {

    public final int switchId;

    public final LauncherFragment fragment;

    public HistoryLambda(LauncherFragment fragment, int i) {
        super(1);
        this.switchId = i;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (switchId) {
            case 0:
                Uri uri = (Uri) obj;
                Helpers.checkNotNullParameter(uri, "fileUri");
                int i = LauncherFragment.REQUEST_NONE;
                LauncherFragment fragment = this.fragment;
                // Recording first moves the file to the front of history before the viewer opens.
                fragment.getPreviousViewModel().recordFile(uri);
                fragment.startFragment(ClassRefs.of(LineViewerFragment.class), LineViewerFragment.DEFAULT_CONFIG.createArguments(false, uri));
                return unit;
            default:
                FetchFinishedEvent fetchFinishedEvent = (FetchFinishedEvent) obj;
                ArrayList arrayList = new ArrayList();
                Object obj2;
                // Empty history shows only the empty message; otherwise the list is toolbar,
                // files, then a trailing space item.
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
                    Helpers.throwUninitializedProperty("list");
                    throw null;
                }
                // The diff is computed against the old contents before they are replaced, so it
                // must run before clear().
                ListDiff diff = ToolbarFragment.calculateDiff(arrayList2, arrayList);
                ArrayList arrayList3 = launcherFragment.items;
                if (arrayList3 == null) {
                    Helpers.throwUninitializedProperty("list");
                    throw null;
                } else {
                    arrayList3.clear();
                    ArrayList arrayList4 = launcherFragment.items;
                    if (arrayList4 == null) {
                        Helpers.throwUninitializedProperty("list");
                        throw null;
                    } else {
                        arrayList4.addAll(arrayList);
                        // Items are swapped before dispatch so the adapter sees the new list when
                        // it receives the change events.
                        HolderAdapter adapter = launcherFragment.adapter;
                        if (adapter == null) {
                            Helpers.throwUninitializedProperty("adapter");
                            throw null;
                        } else {
                            diff.dispatchTo(adapter);
                            return unit;
                        }
                    }
                }
        }
    }
}
