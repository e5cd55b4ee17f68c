/*
 * Adapts a two-argument callback to the click handlers of LineViewerFragment, with kind choosing
 * which handler runs.
 */
package app.search;

import kotlin.jvm.functions.Function2;
import model.LineItem;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import util.AppUtils;

public final class LineAction extends Lambda implements Function2 {
    /**
     * Kinds 0 and 2 lead to the click handler; 1 and any other value lead to the long-click
     * handler.
     */
    public final int kind;
    public final LineViewerFragment fragment;

    public LineAction(LineViewerFragment lineViewerFragment, int kind) {
        // super(2) gives the Lambda an arity of two, matching invoke.
        super(2);
        this.kind = kind;
        this.fragment = lineViewerFragment;
    }

    /**
     * Checks that the line item is not null, then passes the fragment, item and index to the
     * chosen static handler on LineViewerFragment.
     */
    public final void handle(LineItem lineItem, int index) {
        switch (this.kind) {
            case 0:
                AppUtils.checkNotNullParameter(lineItem, "i");
                LineViewerFragment.onLineClick(this.fragment, lineItem, index);
                return;
            case 1:
                AppUtils.checkNotNullParameter(lineItem, "i");
                LineViewerFragment.onLineLongClick(this.fragment, lineItem, index);
                return;
            case 2:
                AppUtils.checkNotNullParameter(lineItem, "i");
                LineViewerFragment.onLineClick(this.fragment, lineItem, index);
                return;
            default:
                AppUtils.checkNotNullParameter(lineItem, "i");
                LineViewerFragment.onLineLongClick(this.fragment, lineItem, index);
                return;
        }
    }

    @Override // Function2
    public final Object invoke(Object item, Object position) {
        // Every branch returns Unit.INSTANCE, so callers get no result beyond completion.
        Unit done = Unit.INSTANCE;
        // All branches do the same thing: item must be a LineItem and position a Number, or the
        // casts throw ClassCastException; position is turned into an int with intValue.
        switch (this.kind) {
            case 0:
                handle((LineItem) item, ((Number) position).intValue());
                return done;
            case 1:
                handle((LineItem) item, ((Number) position).intValue());
                return done;
            case 2:
                handle((LineItem) item, ((Number) position).intValue());
                return done;
            default:
                handle((LineItem) item, ((Number) position).intValue());
                return done;
        }
    }
}
