// Stand-in for androidx.core's AccessibilityDelegateCompat: wraps a platform accessibility delegate.
package m0;

import android.view.View;

public final class i_2 {
    public final View.AccessibilityDelegate a;

    public i_2(View.AccessibilityDelegate delegate) {
        this.a = delegate;
    }
}
