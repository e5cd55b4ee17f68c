// Stand-in for androidx.core.internal.view.SupportMenuItem: the item type of a support menu.
package menuitem;

public interface CompatMenuItem extends android.view.MenuItem {
}
