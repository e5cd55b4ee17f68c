// Stand-in for a merged string helper: appends two strings to a builder and returns the whole.
package androidx.activity;

public final class f_2 {
    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
