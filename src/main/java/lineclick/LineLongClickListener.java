package lineclick;

import android.view.View;

import io.github.fensalio.loglog.module.line.holder.BaseLineHolder;

import model.LineItem;

/**
 * A long press on a line row, which goes to the row's long-click listener.
 */
public final class LineLongClickListener implements View.OnLongClickListener {
    public final BaseLineHolder holder;
    public final LineItem item;

    public LineLongClickListener(BaseLineHolder holder, LineItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.longClickListener.invoke(item, holder.getAdapterPosition());
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
