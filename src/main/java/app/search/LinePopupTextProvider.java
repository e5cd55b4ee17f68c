package app.search;

import kotlin.jvm.functions.Function1;

import model.LineItem;

/**
 * The fast scroller's popup: the number of the first line at or below a list position.
 */
public final class LinePopupTextProvider implements Function1 {
    public final LineViewerFragment fragment;

    public LinePopupTextProvider(LineViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object position) {
        // Items that are not lines, such as the trailing space, are skipped. Past the last line
        // the popup is empty.
        for (int i = (Integer) position; i < fragment.list.size(); i++) {
            if (fragment.list.get(i) instanceof LineItem) {
                // Index plus offset: index 0 with offset 1 shows 1.
                return String.valueOf(((LineItem) fragment.list.get(i)).index + fragment.indexOffset);
            }
        }
        return "";
    }
}
