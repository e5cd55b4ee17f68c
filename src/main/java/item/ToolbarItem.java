package item;

/**
 * The room a list leaves under the toolbar.
 */
public final class ToolbarItem {
}
