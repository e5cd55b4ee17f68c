// Stand-in for androidx.fragment's FragmentStateManager: the entry that stands for one fragment in the active set of FragmentStore.
package androidx.fragment.app;

public final class FragmentStateManager {
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        mFragment = fragment;
    }
}
