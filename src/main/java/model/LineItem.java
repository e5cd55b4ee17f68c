package model;

import android.text.style.CharacterStyle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A line of the file: its number from 0, its text, the search spans on it, and whether it is
 * selected. A search fills the spans off the main thread while rows read them.
 */
public final class LineItem {
    public final int index;
    public final String text;
    /**
     * This list is copy-on-write, so rows can iterate it while a search adds spans, with no lock
     * and no concurrent modification error.
     */
    public final List<CharacterStyle> spans = new CopyOnWriteArrayList<>();
    public boolean selected;

    public LineItem(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
