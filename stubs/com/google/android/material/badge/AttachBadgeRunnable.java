// Stand-in for Material Components' BadgeUtils.attachBadgeDrawable on a toolbar: anchors the badge to the filter menu item's view once the toolbar has laid it out.
package com.google.android.material.badge;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import com.google.android.material.badge.BadgeDrawable;

public final class AttachBadgeRunnable implements Runnable {
    /** R.id.filter, whose value res/values/attrs.xml keeps as the code names it. */
    static final int FILTER = 2131230919;
    public final MaterialToolbar toolbar;
    public final BadgeDrawable badge;

    public AttachBadgeRunnable(MaterialToolbar toolbar, BadgeDrawable badge) {
        this.toolbar = toolbar;
        this.badge = badge;
    }

    @Override
    public void run() {
        View anchor = toolbar.findViewById(FILTER);
        if (anchor != null) {
            badge.anchor = anchor;
            badge.j();
            anchor.getOverlay().add(badge);
        }
    }
}
