// Stand-in for the Pangu CJK spacing library: the patterns that put a space between CJK characters and Latin letters, digits, quotes and brackets, and trim spaces inside quotes and brackets. Text without CJK characters, quotes or brackets passes through unchanged.
package spacing;

import java.util.regex.Pattern;

public final class Pangu {
    static final String CJK = "[\u2e80-\u2eff\u2f00-\u2fdf\u3040-\u309f\u30a0-\u30ff\u3100-\u312f\u3200-\u32ff\u3400-\u4dbf\u4e00-\u9fff\uf900-\ufaff]";
    static final String OPEN = "[\\(\\[\\{<\u201c]";
    static final String CLOSE = "[\\)\\]\\}>\u201d]";

    /** CJK, then a Latin letter, digit or symbol. */
    public static final Pattern CJK_THEN_LATIN = Pattern.compile("(" + CJK + ")([A-Za-z0-9@#$%^&*\\-+=|\\\\/])");
    /** A Latin letter, digit or symbol, then CJK. */
    public static final Pattern LATIN_THEN_CJK = Pattern.compile("([A-Za-z0-9~!$%^&*\\-+=|\\\\/;:,.?])(" + CJK + ")");
    /** CJK, then a quote. */
    public static final Pattern CJK_THEN_QUOTE = Pattern.compile("(" + CJK + ")([\"'`])");
    /** A quote, then CJK. */
    public static final Pattern QUOTE_THEN_CJK = Pattern.compile("([\"'`])(" + CJK + ")");
    /** Spaces just inside a pair of quotes. */
    public static final Pattern INSIDE_QUOTES = Pattern.compile("([\"'`]+)(\\s*)(.+?)(\\s*)([\"'`]+)");
    /** CJK, a bracketed part, CJK. */
    public static final Pattern CJK_BRACKETS_CJK = Pattern.compile("(" + CJK + ")(" + OPEN + "+(.*?)" + CLOSE + "+)(" + CJK + ")");
    /** CJK, then an opening bracket. */
    public static final Pattern CJK_THEN_OPEN = Pattern.compile("(" + CJK + ")(" + OPEN + ")");
    /** A closing bracket, then CJK. */
    public static final Pattern CLOSE_THEN_CJK = Pattern.compile("(" + CLOSE + ")(" + CJK + ")");
    /** Spaces just inside a pair of brackets. */
    public static final Pattern INSIDE_BRACKETS = Pattern.compile("(" + OPEN + "+)(\\s*)(.+?)(\\s*)(" + CLOSE + "+)");
    /** A Latin letter or digit, then an opening bracket followed by CJK. */
    public static final Pattern LATIN_THEN_OPEN_CJK = Pattern.compile("([A-Za-z0-9])(" + OPEN + CJK + ")");
    /** A closing bracket after CJK, a space, then a Latin letter or digit. */
    public static final Pattern CJK_CLOSE_THEN_LATIN = Pattern.compile("(" + CJK + CLOSE + ")(\\s*)([A-Za-z0-9])");
}
