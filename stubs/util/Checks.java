// Stand-in for AndroidX core's androidx.core.util.Preconditions: argument checks, message first.
package util;

public final class Checks {
    private Checks() {
    }

    /**
     * Message first, unlike AndroidX.
     */
    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
