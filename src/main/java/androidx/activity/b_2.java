package androidx.activity;

import android.widget.TextView;

/**
 * Kind 12: starts the marquee of a title that does not fit.
 */
public final class b_2 implements Runnable {
    public final TextView view;

    public b_2(int kind, TextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setSelected(true);
    }
}
