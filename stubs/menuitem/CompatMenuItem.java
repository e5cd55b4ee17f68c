// Stand-in for AppCompat's androidx.core.internal.view.SupportMenuItem: the item type of a support menu.
package menuitem;

public interface CompatMenuItem extends android.view.MenuItem {
}
