// Stand-in for androidx.fragment's Fragment: a screen with its own lifecycle, view lifecycle, arguments and view models, moved through its states by FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.UUID;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    /** The state: -1 initializing, 0 attached, 1 created, 2 view created, 5 started, 7 resumed. */
    public int mState = -1;
    /** Actions (PreAttachRegistration) that run once the fragment is attached. */
    public final ArrayList mOnPreAttachedListeners = new ArrayList();
    /** The arguments. */
    public Bundle mArguments;
    public boolean mAdded;
    public boolean mHidden;
    public boolean mRetainInstance;
    public String mWho = UUID.randomUUID().toString();
    public final FragmentManager mChildFragmentManager = new FragmentManager(null, null);
    FragmentManager mFragmentManager;
    View mView;
    final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
    ViewLifecycleOwner viewLifecycleOwner;

    /** The lifecycle of the fragment's current view. */
    static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always returns null, and there is no layout-id constructor; androidx inflates the layout
        // id given to the Fragment constructor, if any.
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Called when the fragment is hidden (true) or shown again (false). */
    public void onHiddenChanged(boolean hidden) {
    }

    public final FragmentActivity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.host;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final View getView() {
        return mView;
    }

    /**
     * A detached fragment throws NullPointerException here from the null context, where androidx's
     * getString throws IllegalStateException from requireContext.
     */
    public final String getString(int resId) {
        return getContext().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("This fragment has no view yet, so its view has no lifecycle");
        }
        return viewLifecycleOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // A fragment that was never added has no manager, so this throws NullPointerException;
        // androidx throws IllegalStateException for a detached fragment.
        return mFragmentManager.viewModel.getViewModelStore(this);
    }
}
