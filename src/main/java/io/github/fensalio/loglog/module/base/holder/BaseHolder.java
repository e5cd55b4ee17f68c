package io.github.fensalio.loglog.module.base.holder;

import android.content.Context;
import android.view.View;

import b1.s1_2;

/**
 * A row of a list, showing one item of type T.
 */
public abstract class BaseHolder<T> extends s1_2 {
    public final Context context;

    public BaseHolder(View view) {
        super(view);
        context = view.getContext();
    }

    public void bind(T item) {
    }

    /** The row came on screen. */
    public void onAttach() {
    }

    /** The row left the screen. */
    public void onDetach() {
    }
}
