package app.attr;

/**
 * Holds only the attribute id table; consumers index into it by position.
 */
public abstract class StyleableIds {
    // Attribute ids of a styleable, in index order.
    public static final int[] attrs = new int[]{16842948, 16842987, 16842993, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903680, 2130903997, 2130904061, 2130904076};
}
