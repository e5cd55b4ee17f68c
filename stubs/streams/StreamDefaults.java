// Stand-in for kotlin.io's constants: the default block size.
package streams;

public final class StreamDefaults {
    public static final int BLOCK_SIZE = 4096;
}
