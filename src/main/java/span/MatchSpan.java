package span;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * An occurrence of the searched text: the colour it is marked with, the list position of its line,
 * its number among all matches from 0, and its characters from start up to end.
 */
public class MatchSpan extends CharacterStyle {
    public final int color;
    public final int listIndex;
    public final int number;
    public final int start;
    public final int end;

    public MatchSpan(int color, int listIndex, int number, int start, int end) {
        this.color = color;
        this.listIndex = listIndex;
        this.number = number;
        this.start = start;
        this.end = end;
    }

    /**
     * This keeps every field except offset, so a current match can go back to its plain look.
     */
    public MatchSpan(CurrentMatchSpan current) {
        this(current.color, current.listIndex, current.number, current.start, current.end);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Only the background changes, so the text keeps the colour it already has.
        paint.bgColor = color;
    }
}
