package io.github.fensalio.loglog.module.base.holder;

import android.view.View;
import android.widget.TextView;

import adapter.Layout;

import io.github.fensalio.loglog.R;

import item.EmptyItem;

/**
 * A message in place of a list that has nothing to show.
 */
@Layout(R.layout.holder_empty)
public final class EmptyHolder extends BaseHolder<EmptyItem> {
    public EmptyHolder(View view) {
        super(view);
        // As wide as the screen, so the message shows in the viewer's list, which is wider when
        // lines are not wrapped.
        view.getLayoutParams().width = view.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * item.text is a string resource id, so this calls setText(int) and does not show the number.
     */
    @Override
    public void bind(EmptyItem item) {
        ((TextView) itemView).setText(item.text);
    }
}
