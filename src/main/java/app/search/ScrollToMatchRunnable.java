package app.search;

import prefs.Settings;

import span.CurrentMatchSpan;

/**
 * Once the match's row is laid out, scrolls the unwrapped lines sideways to bring the match to
 * the middle of the screen, when it is off screen.
 */
public final class ScrollToMatchRunnable implements Runnable {
    public final LineViewerFragment fragment;
    public final CurrentMatchSpan match;
    public final int first;
    public final int end;

    public ScrollToMatchRunnable(LineViewerFragment fragment, CurrentMatchSpan match, int first, int end) {
        this.fragment = fragment;
        this.match = match;
        this.first = first;
        this.end = end;
    }

    @Override
    public void run() {
        if (Settings.isWrapText()) {
            // Wrapped lines never need a sideways scroll.
            return;
        }
        int offsetX = fragment.getMatchOffsetX(match);
        if (!fragment.isMatchVisible(match, first, end, offsetX)) {
            // Centres the match: at x 1500 in a 1000-pixel scroller it scrolls to 1000. It never
            // goes left of 0.
            fragment.binding.scroll.scrollTo(Math.max(0, offsetX - fragment.binding.scroll.getWidth() / 2), 0);
        }
    }
}
