// Stand-in for a merged string helper: appends two strings to a builder and returns the whole.
package strings;

public final class Strings {
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
