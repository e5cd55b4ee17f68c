package base;

import android.view.View;

/**
 * The toolbar's navigation icon: kind 1 closes the screen as back does.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public NavigationClickListener(Object unused, BaseFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Handled as the back key, through the activity.
        fragment.getActivity().onBackPressed();
    }
}
