// Stand-in for androidx.core's PrecomputedTextCompat.Params: the text metrics a view lays its text out with.
package precompute;

import android.text.PrecomputedText;

public final class PrecomputeParams {
    public final PrecomputedText.Params params;

    public PrecomputeParams(PrecomputedText.Params params) {
        this.params = params;
    }
}
