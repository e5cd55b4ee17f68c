// Stand-in for androidx.recyclerview's DiffUtil.DiffResult: whether the new list differs from the old one, told to the adapter as a whole-list change.
package diff;

import adapter.HolderAdapter;

public final class ListDiff {
    public final boolean changed;

    public ListDiff(boolean changed) {
        this.changed = changed;
    }

    public void dispatchTo(HolderAdapter adapter) {
        if (changed) {
            adapter.a.b();
        }
    }
}
