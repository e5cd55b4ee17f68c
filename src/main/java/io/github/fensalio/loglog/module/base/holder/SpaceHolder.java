package io.github.fensalio.loglog.module.base.holder;

import android.view.View;

import adapter.Layout;

import io.github.fensalio.loglog.R;

import item.SpaceItem;

/**
 * Room at the end of a list, so its last row clears the floating button.
 */
@Layout(R.layout.holder_space)
public final class SpaceHolder extends BaseHolder<SpaceItem> {
    /**
     * There is nothing to bind; the layout alone gives the space.
     */
    public SpaceHolder(View view) {
        super(view);
    }
}
