package io.github.fensalio.loglog.module.base.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a list, showing one item of type T.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public final Context context;

    public BaseHolder(View view) {
        super(view);
        context = view.getContext();
    }

    /**
     * This does nothing by default, so rows with no content need not override it.
     */
    public void bind(T item) {
    }

    /** The row came on screen. */
    public void onAttach() {
    }

    /** The row left the screen. */
    public void onDetach() {
    }
}
