package span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * The match the search stands on, marked darker than the others; offset is the character where it
 * starts.
 */
public final class CurrentMatchSpan extends CharacterStyle {
    public final int color;
    public final int listIndex;
    public final int number;
    public final int start;
    public final int end;
    public final int offset;

    public CurrentMatchSpan(MatchSpan match) {
        this.color = match.color;
        this.listIndex = match.listIndex;
        this.number = match.number;
        this.start = match.start;
        this.end = match.end;
        this.offset = match.start;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // Each channel is scaled to 3/5 with integer division, so 200,100,50 gives 120,60,30.
        // Alpha is dropped, which makes the result opaque.
        paint.bgColor = Color.rgb(Color.red(color) * 3 / 5, Color.green(color) * 3 / 5, Color.blue(color) * 3 / 5);
        // White text stays readable on the darkened background.
        paint.setColor(Color.WHITE);
    }
}
