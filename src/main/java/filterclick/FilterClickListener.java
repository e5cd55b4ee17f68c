/*
 * Sends a click on a keyword row to removeListener when code is 0 and to itemListener for any
 * other code, passing the item and the row's adapter position at click time.
 */
package filterclick;

import android.view.View;

import filtermodel.FilterItem;

import io.github.fensalio.loglog.module.filter.holder.FilterHolder;

/**
 * A click on a keyword row: code 0 its remove icon, code 1 the row.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterHolder holder;
    public final FilterItem item;
    public final int code;

    public FilterClickListener(FilterHolder holder, FilterItem item, int code) {
        this.holder = holder;
        this.item = item;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        (code == 0 ? holder.removeListener : holder.itemListener).invoke(item, holder.getAdapterPosition());
    }
}
