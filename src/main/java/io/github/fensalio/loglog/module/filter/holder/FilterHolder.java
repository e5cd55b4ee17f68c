/*
 * Shows one filter keyword per row and attaches two FilterClickListeners, each built from this
 * holder and the item: one on the remove icon and one on the whole row. The layout comes from the
 * Layout annotation, and the view fields must be injected before bind runs.
 */
package io.github.fensalio.loglog.module.filter.holder;

import android.annotation.SuppressLint;
import android.view.View;

import adapter.Layout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function2;

import com.google.android.material.textview.MaterialTextView;

import filterclick.FilterClickListener;

import filtermodel.FilterItem;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

import ext.Extensions;

@SuppressLint("NonConstantResourceId")
@Layout(R.layout.holder_filter)
public final class FilterHolder extends BaseHolder<FilterItem> {
    public Function2 itemListener;
    public MaterialTextView keywordView;
    public Function2 removeListener;
    public AppCompatImageView removeView;
    public static final int ITEM_TYPE = 0;

    public FilterHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public final void bind(@NonNull FilterItem item) {
        keywordView.setText(item.keyword);

        Extensions.setTooltip(removeView, R.string.text_remove);
        // The third argument tells the two listeners apart: 0 for the remove icon here, 1 for the
        // row click below.
        removeView.setOnClickListener(new FilterClickListener(this, item, 0));
        itemView.setOnClickListener(new FilterClickListener(this, item, 1));
    }
}
