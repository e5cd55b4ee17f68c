package app.search;

import android.view.View;

/**
 * A tap on the title runs its marquee again, to show a name that does not fit.
 */
public final class TitleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Turning selection off first makes the next call a change, which starts the marquee
        // again.
        view.setSelected(false);
        view.setSelected(true);
    }
}
