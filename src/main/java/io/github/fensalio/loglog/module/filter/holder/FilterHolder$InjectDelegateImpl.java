/*
 * Points a FilterHolder's keyword text and remove icon at the views found by id in the row, so
 * that bind can use them later.
 */
package io.github.fensalio.loglog.module.filter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public final class FilterHolder$InjectDelegateImpl implements InjectDelegate {
    @Override
    public final void inject(@NonNull BaseHolder holder, @NonNull View view) {
        // Holders of any other type pass through unchanged, so this delegate only ever writes
        // FilterHolder fields.
        if (holder instanceof FilterHolder) {
            ((FilterHolder) holder).keywordView = (MaterialTextView) view.findViewById(R.id.keyword);
            ((FilterHolder) holder).removeView = (AppCompatImageView) view.findViewById(R.id.remove);
        }
    }
}
