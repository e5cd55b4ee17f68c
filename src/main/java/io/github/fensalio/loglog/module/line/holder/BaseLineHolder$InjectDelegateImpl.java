/*
 * Sets the line text, index text and selection icon of a BaseLineHolder from views found by id in
 * the row.
 */
package io.github.fensalio.loglog.module.line.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public final class BaseLineHolder$InjectDelegateImpl implements InjectDelegate {
    @Override
    public final void inject(@NonNull BaseHolder holder, @NonNull View view) {
        // An instanceof check also matches subclasses. LineHolder has its own delegate, which also
        // fills indexFrame.
        if (holder instanceof BaseLineHolder) {
            ((BaseLineHolder) holder).lineView = (MaterialTextView) view.findViewById(R.id.line);
            ((BaseLineHolder) holder).indexView = (MaterialTextView) view.findViewById(R.id.index);
            ((BaseLineHolder) holder).selectedView = (AppCompatImageView) view.findViewById(R.id.selected);
        }
    }
}
