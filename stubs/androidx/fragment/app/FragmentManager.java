// Stand-in for androidx.fragment's FragmentManager: a stack of full-screen fragments in one container, kept in an app.db.FragmentStore, each moved to its host's state.
package androidx.fragment.app;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.db.FragmentStore;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    public final FragmentStore mFragmentStore = new FragmentStore(5);
    final FragmentManagerViewModel viewModel = new FragmentManagerViewModel();
    final FragmentActivity host;
    final ViewGroup container;
    /** The state the host allows its fragments, numbered as Fragment's states. */
    int state = 2;

    public FragmentManager(FragmentActivity host, ViewGroup container) {
        this.host = host;
        this.container = container;
        mFragmentStore.menuMap = viewModel;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Puts a new fragment of the given class over the current one, which is hidden. */
    public Fragment start(Class<? extends Fragment> type, Bundle arguments) {
        Fragment fragment = instantiate(type.getName());
        fragment.mArguments = arguments;
        Fragment top = top();
        if (top != null) {
            setHidden(top, true);
        }
        add(fragment);
        return fragment;
    }

    /** Removes the top fragment for good and shows the one below it. */
    public void pop() {
        Fragment top = top();
        moveTo(top, -1, null);
        for (Object manager : mFragmentStore.getActiveFragments()) {
            if (((FragmentStateManager) manager).mFragment == top) {
                mFragmentStore.makeInactive((FragmentStateManager) manager);
            }
        }
        mFragmentStore.clearEmptyEntries();
        mFragmentStore.removeFragment(top);
        viewModel.clear(top);
        Fragment below = top();
        if (below != null) {
            setHidden(below, false);
        }
    }

    public Fragment top() {
        List added = mFragmentStore.getAddedFragments();
        return added.isEmpty() ? null : (Fragment) added.get(added.size() - 1);
    }

    public int count() {
        return mFragmentStore.getAddedFragments().size();
    }

    void add(Fragment fragment) {
        fragment.mFragmentManager = this;
        // Recording retention changes nothing: dispatch destroys the fragment with its activity
        // and restore makes a new one, while androidx keeps the same instance across a
        // configuration change.
        if (fragment.mRetainInstance) {
            viewModel.retainedFragments.add(fragment);
        }
        mFragmentStore.makeActive(new FragmentStateManager(fragment));
        mFragmentStore.addFragment(fragment);
        // A fragment restored after its activity was recreated takes back the state kept for it.
        moveTo(fragment, state, mFragmentStore.putSavedState(null, fragment.mWho));
    }

    void setHidden(Fragment fragment, boolean hidden) {
        fragment.mHidden = hidden;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    /** Follows the host to a new state; below 0 the fragments and their view models are gone. */
    void dispatch(int newState) {
        state = newState;
        for (Object fragment : mFragmentStore.getAddedFragments()) {
            moveTo((Fragment) fragment, newState, null);
            // View models are cleared on every host destroy, a configuration change included;
            // androidx keeps them through one.
            if (newState < 0) {
                viewModel.clear((Fragment) fragment);
            }
        }
    }

    void moveTo(Fragment fragment, int target, Bundle savedState) {
        if (fragment.mState < 0 && target >= 0) {
            fragment.mState = 0;
            for (Object action : fragment.mOnPreAttachedListeners) {
                ((PreAttachRegistration) action).onPreAttached();
            }
            fragment.mOnPreAttachedListeners.clear();
        }
        if (fragment.mState < 1 && target >= 1) {
            fragment.mState = 1;
            fragment.onCreate(savedState);
            fragment.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (fragment.mState < 2 && target >= 2) {
            fragment.viewLifecycleOwner = new Fragment.ViewLifecycleOwner();
            fragment.mView = fragment.onCreateView(LayoutInflater.from(host), container, savedState);
            fragment.viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            // A null view throws here, while androidx accepts fragments without a view.
            fragment.mView.setVisibility(fragment.mHidden ? View.GONE : View.VISIBLE);
            container.addView(fragment.mView);
            fragment.mState = 2;
            fragment.onViewCreated(fragment.mView, savedState);
        }
        if (fragment.mState < 5 && target >= 5) {
            fragment.mState = 5;
            fragment.onStart();
            dispatchEvent(fragment, Lifecycle.Event.ON_START);
        }
        if (fragment.mState < 7 && target >= 7) {
            fragment.mState = 7;
            fragment.onResume();
            dispatchEvent(fragment, Lifecycle.Event.ON_RESUME);
        }
        if (fragment.mState >= 7 && target < 7) {
            fragment.mState = 5;
            dispatchEvent(fragment, Lifecycle.Event.ON_PAUSE);
            fragment.onPause();
        }
        if (fragment.mState >= 5 && target < 5) {
            fragment.mState = 2;
            dispatchEvent(fragment, Lifecycle.Event.ON_STOP);
            fragment.onStop();
        }
        if (fragment.mState >= 2 && target < 2) {
            fragment.mState = 1;
            fragment.viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            fragment.onDestroyView();
            container.removeView(fragment.mView);
            // viewLifecycleOwner stays set, so getViewLifecycleOwner keeps returning it; androidx
            // clears it and then throws.
            fragment.mView = null;
        }
        if (fragment.mState >= 1 && target < 1) {
            fragment.mState = -1;
            fragment.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            fragment.onDestroy();
        }
    }

    /**
     * The fragment's lifecycle always hears an event before its view's does; androidx tells the
     * view first on ON_PAUSE and ON_STOP.
     */
    static void dispatchEvent(Fragment fragment, Lifecycle.Event event) {
        fragment.lifecycle.handleLifecycleEvent(event);
        fragment.viewLifecycleOwner.registry.handleLifecycleEvent(event);
    }

    /** The fragments in stack order, each with its arguments and the state it saved. */
    ArrayList<Bundle> save() {
        ArrayList<Bundle> records = new ArrayList<>();
        for (Object added : mFragmentStore.getAddedFragments()) {
            Fragment fragment = (Fragment) added;
            Bundle state = new Bundle();
            fragment.onSaveInstanceState(state);
            Bundle record = new Bundle();
            record.putString("class", fragment.getClass().getName());
            record.putString("who", fragment.mWho);
            record.putBundle("arguments", fragment.mArguments);
            record.putBoolean("hidden", fragment.mHidden);
            record.putBundle("state", state);
            records.add(record);
        }
        return records;
    }

    void restore(ArrayList<Bundle> records) {
        for (Bundle record : records) {
            mFragmentStore.putSavedState(record.getBundle("state"), record.getString("who"));
        }
        for (Bundle record : records) {
            Fragment fragment = instantiate(record.getString("class"));
            fragment.mWho = record.getString("who");
            fragment.mArguments = record.getBundle("arguments");
            fragment.mHidden = record.getBoolean("hidden");
            add(fragment);
        }
    }

    static Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No fragment of class " + className + " can be made again", e);
        }
    }
}
