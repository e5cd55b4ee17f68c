package app.search;

import android.widget.TextView;

/**
 * Kind 12: starts the marquee of a title that does not fit.
 */
public final class TitleMarqueeStarter implements Runnable {
    public final TextView view;

    public TitleMarqueeStarter(int kind, TextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // A TextView's marquee runs only while the view is selected.
        view.setSelected(true);
    }
}
