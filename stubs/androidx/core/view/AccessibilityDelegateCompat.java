// Stand-in for androidx.core's AccessibilityDelegateCompat: wraps a platform accessibility delegate.
package androidx.core.view;

import android.view.View;

public final class AccessibilityDelegateCompat {
    public final View.AccessibilityDelegate delegate;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
    }
}
