package item;

/**
 * A message that stands in for an empty list.
 */
public final class EmptyItem {
    /**
     * This is a string resource id, not the text itself.
     */
    public final int text;

    public EmptyItem(int text) {
        this.text = text;
    }
}
