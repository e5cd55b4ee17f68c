// Stand-in for androidx.core.internal.view.SupportMenu: the menu type of a support action mode.
package menu;

public interface CompatMenu extends android.view.Menu {
}
