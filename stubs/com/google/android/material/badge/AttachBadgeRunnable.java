// Stand-in for Material Components' BadgeUtils.attachBadgeDrawable on a toolbar: anchors the badge to the filter menu item's view once the toolbar has laid it out.
package com.google.android.material.badge;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import io.github.fensalio.loglog.R;

public final class AttachBadgeRunnable implements Runnable {
    public final MaterialToolbar toolbar;
    public final BadgeDrawable badge;

    public AttachBadgeRunnable(MaterialToolbar toolbar, BadgeDrawable badge) {
        this.toolbar = toolbar;
        this.badge = badge;
    }

    @Override
    public void run() {
        View anchor = toolbar.findViewById(R.id.filter);
        if (anchor != null) {
            badge.anchor = anchor;
            badge.j();
            anchor.getOverlay().add(badge);
        }
    }
}
