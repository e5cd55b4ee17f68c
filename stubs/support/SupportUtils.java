// Stand-in for androidx.core's TextViewCompat.getTextMetricsParams: the metrics a text view lays its text out with.
package support;

import com.google.android.material.textview.MaterialTextView;

import precompute.PrecomputeParams;

public final class SupportUtils {
    public static PrecomputeParams getTextParams(MaterialTextView view) {
        // Calls the API 28 method on every version, unlike TextViewCompat.
        return new PrecomputeParams(view.getTextMetricsParams());
    }
}
