package index;

/**
 * How far the lines are scrolled sideways, which the index column of each row follows.
 */
public final class IndexStore {
    /**
     * The value is in pixels, as setTranslationX takes it. It is not final, so it changes in
     * place.
     */
    public float scrollX;

    public IndexStore(float scrollX) {
        this.scrollX = scrollX;
    }
}
