/*
 * Sets a LineWrapHolder's line, index and selection views from ids in the row. Unlike the
 * LineHolder delegate, it looks up no index frame.
 */
package io.github.fensalio.loglog.module.line.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public final class LineWrapHolder$InjectDelegateImpl implements InjectDelegate {
    @Override
    public final void inject(@NonNull BaseHolder holder, @NonNull View view) {
        // Holders of other types fall through untouched.
        if (holder instanceof LineWrapHolder) {
            ((LineWrapHolder) holder).lineView = (MaterialTextView) view.findViewById(R.id.line);
            ((LineWrapHolder) holder).indexView = (MaterialTextView) view.findViewById(R.id.index);
            ((LineWrapHolder) holder).selectedView = (AppCompatImageView) view.findViewById(R.id.selected);
        }
    }
}
