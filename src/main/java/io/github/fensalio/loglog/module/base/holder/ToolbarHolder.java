package io.github.fensalio.loglog.module.base.holder;

import android.view.View;

import adapter.Layout;

import io.github.fensalio.loglog.R;

import item.ToolbarItem;

/**
 * Room at the top of a list, under the toolbar.
 */
@Layout(R.layout.holder_toolbar)
public final class ToolbarHolder extends BaseHolder<ToolbarItem> {
    /**
     * There is nothing to bind; the layout alone gives the space.
     */
    public ToolbarHolder(View view) {
        super(view);
    }
}
