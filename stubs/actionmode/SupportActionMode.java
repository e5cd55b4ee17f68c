// Stand-in for AppCompat's androidx.appcompat.view.ActionMode: a contextual action mode with a support menu.
package actionmode;

import android.view.MenuInflater;
import android.view.View;

import menu.CompatMenu;

/**
 * Declares no tag or optional-title methods, which AppCompat's ActionMode has.
 */
public abstract class SupportActionMode {
    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract void invalidate();

    public abstract void finish();

    public abstract CompatMenu getMenu();

    public abstract MenuInflater getMenuInflater();
}
