// Stand-in for androidx.core's ViewCompat accessibility delegate calls.
package i0;

import android.view.View;

import m0.i_2;

public final class u0_2 {
    /** Sets a view's accessibility delegate, or clears it for null. */
    public static void l(View view, i_2 delegate) {
        view.setAccessibilityDelegate(delegate == null ? null : delegate.a);
    }

    /** A view's accessibility delegate. */
    public static Object c(View view) {
        return view.getAccessibilityDelegate();
    }
}
