// Stand-in for kotlin.io's stream helpers: the default buffer size, and closing without a checked exception.
package streams;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    public static final int BUFFER_SIZE = 8192;

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }
}
