// Stand-in for androidx.core's PrecomputedTextCompat statics: the lock and the shared executor for text futures.
package precompute;

import java.util.concurrent.Executor;

public final class Precomputer {
    public static final Object lock = new Object();
    public static Executor executor;
}
