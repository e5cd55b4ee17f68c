// Stand-in for androidx.core's PrecomputedTextCompat future: lays the text out ahead with the view's metrics, off the main thread.
package precompute;

import android.text.PrecomputedText;

import java.util.concurrent.FutureTask;

public final class PrecomputeTask extends FutureTask<CharSequence> {
    public PrecomputeTask(PrecomputeParams params, CharSequence text) {
        // Needs API 28, while PrecomputedTextCompat also lays out on older versions.
        super(() -> PrecomputedText.create(text, params.params));
    }
}
