// Stand-in for androidx.fragment's FragmentManagerViewModel: the view model stores of a manager's fragments and its retained fragments.
package androidx.fragment.app;

import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.HashSet;

public final class FragmentManagerViewModel {
    final HashMap<String, ViewModelStore> stores = new HashMap<>();
    public final HashSet<Fragment> retainedFragments = new HashSet<>();

    public void removeRetainedFragment(Fragment fragment) {
        retainedFragments.remove(fragment);
    }

    ViewModelStore getViewModelStore(Fragment fragment) {
        ViewModelStore store = stores.get(fragment.mWho);
        if (store == null) {
            store = new ViewModelStore();
            stores.put(fragment.mWho, store);
        }
        return store;
    }

    /** Clears the view models of a fragment that is gone for good. */
    void clear(Fragment fragment) {
        ViewModelStore store = stores.remove(fragment.mWho);
        if (store != null) {
            store.clear();
        }
    }
}
