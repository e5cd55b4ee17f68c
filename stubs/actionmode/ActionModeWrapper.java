// Stand-in for AppCompat's androidx.appcompat.view.SupportActionModeWrapper: a framework ActionMode answered by a support mode.
package actionmode;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import menu.MenuWrapper;

/**
 * Tags and the title-optional hint are not passed to the wrapped mode in this stub, unlike
 * AppCompat's wrapper, which forwards them.
 */
public class ActionModeWrapper extends ActionMode {
    public final SupportActionMode wrapped;
    private final Context context;
    private MenuWrapper menu;

    public ActionModeWrapper(Context context, SupportActionMode wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    @Override
    public void setTitle(CharSequence title) {
        wrapped.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        wrapped.setTitle(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        wrapped.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        wrapped.setSubtitle(resId);
    }

    @Override
    public CharSequence getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return wrapped.getSubtitle();
    }

    @Override
    public void setCustomView(View view) {
        wrapped.setCustomView(view);
    }

    @Override
    public View getCustomView() {
        return wrapped.getCustomView();
    }

    @Override
    public void invalidate() {
        wrapped.invalidate();
    }

    @Override
    public void finish() {
        wrapped.finish();
    }

    // The wrapper is kept while the mode returns the same menu, so callers see one Menu object.
    @Override
    public Menu getMenu() {
        if (menu == null || menu.wrapped != wrapped.getMenu()) {
            menu = new MenuWrapper(context, wrapped.getMenu());
        }
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return wrapped.getMenuInflater();
    }
}
