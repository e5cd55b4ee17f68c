// Stand-in for AppCompat's androidx.appcompat.view.menu.MenuItemWrapperICS: a framework MenuItem answered by a support item.
package menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import menuitem.CompatMenuItem;

public class MenuItemWrapper implements MenuItem {
    public final CompatMenuItem wrapped;

    /**
     * The context is dropped here, whereas AppCompat's MenuItemWrapperICS keeps it in its base
     * wrapper for wrapping submenus and other returned objects.
     */
    public MenuItemWrapper(Context context, CompatMenuItem wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public int getItemId() {
        return wrapped.getItemId();
    }

    @Override
    public int getGroupId() {
        return wrapped.getGroupId();
    }

    @Override
    public int getOrder() {
        return wrapped.getOrder();
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        wrapped.setTitle(title);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        wrapped.setTitle(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return wrapped.getTitle();
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        wrapped.setTitleCondensed(title);
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return wrapped.getTitleCondensed();
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return wrapped.getIcon();
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        wrapped.setIntent(intent);
        return this;
    }

    @Override
    public Intent getIntent() {
        return wrapped.getIntent();
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        wrapped.setShortcut(numericChar, alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        wrapped.setNumericShortcut(numericChar);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return wrapped.getNumericShortcut();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        wrapped.setAlphabeticShortcut(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return wrapped.getAlphabeticShortcut();
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        wrapped.setCheckable(checkable);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return wrapped.isCheckable();
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        wrapped.setChecked(checked);
        return this;
    }

    @Override
    public boolean isChecked() {
        return wrapped.isChecked();
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        wrapped.setVisible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return wrapped.isVisible();
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        wrapped.setEnabled(enabled);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return wrapped.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return wrapped.hasSubMenu();
    }

    @Override
    public SubMenu getSubMenu() {
        // The support submenu is returned as it is, while AppCompat wraps it in a framework
        // SubMenu wrapper.
        return wrapped.getSubMenu();
    }

    // The listener is handed this wrapper, not the support item.
    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        wrapped.setOnMenuItemClickListener(listener == null ? null : item -> listener.onMenuItemClick(this));
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return wrapped.getMenuInfo();
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        wrapped.setShowAsAction(actionEnum);
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        wrapped.setShowAsActionFlags(actionEnum);
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        // The view is handed over unwrapped, so a CollapsibleActionView gets no adapter for its
        // expand and collapse calls, unlike AppCompat, which wraps it here and unwraps it again in
        // getActionView.
        wrapped.setActionView(view);
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        wrapped.setActionView(resId);
        return this;
    }

    @Override
    public View getActionView() {
        return wrapped.getActionView();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        // The provider goes through unwrapped in this stub, whereas AppCompat wraps a framework
        // ActionProvider in a support one and unwraps it in getActionProvider.
        wrapped.setActionProvider(actionProvider);
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return wrapped.getActionProvider();
    }

    @Override
    public boolean expandActionView() {
        return wrapped.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return wrapped.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return wrapped.isActionViewExpanded();
    }

    // The listener is handed this wrapper, not the support item.
    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        wrapped.setOnActionExpandListener(listener == null ? null : new OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return listener.onMenuItemActionExpand(MenuItemWrapper.this);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return listener.onMenuItemActionCollapse(MenuItemWrapper.this);
            }
        });
        return this;
    }
}
