// Stand-in for androidx.core's ViewCompat accessibility delegate calls.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    /** Sets a view's accessibility delegate, or clears it for null. */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.delegate);
    }

    /** A view's accessibility delegate. */
    public static Object getAccessibilityDelegate(View view) {
        // Gives the platform delegate, where ViewCompat gives an AccessibilityDelegateCompat.
        return view.getAccessibilityDelegate();
    }
}
