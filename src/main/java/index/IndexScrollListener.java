package index;

import io.github.fensalio.loglog.module.line.holder.LineHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 3: moves a line row's index column along with the sideways scroll.
 */
public final class IndexScrollListener implements Function1 {
    public final LineHolder holder;

    /**
     * kind is not kept.
     */
    public IndexScrollListener(int kind, LineHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object store) {
        // This sets the offset rather than adding to it, so repeated calls all end at the latest
        // scrollX.
        holder.indexFrame.setTranslationX(((IndexStore) store).scrollX);
        return Unit.INSTANCE;
    }
}
