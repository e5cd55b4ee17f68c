/*
 * Fills a LineHolder's line, index and selection views, plus the frame around the index, by id
 * lookup in the row. onAttach can then shift indexFrame, and bind can write the text.
 */
package io.github.fensalio.loglog.module.line.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public final class LineHolder$InjectDelegateImpl implements InjectDelegate {
    @Override
    public final void inject(@NonNull BaseHolder holder, @NonNull View view) {
        // This delegate also sets indexFrame, which exists only on LineHolder and is not set by
        // the BaseLineHolder delegate.
        if (holder instanceof LineHolder) {
            ((LineHolder) holder).lineView = (MaterialTextView) view.findViewById(R.id.line);
            ((LineHolder) holder).indexFrame = (FrameLayout) view.findViewById(R.id.index_frame);
            ((LineHolder) holder).indexView = (MaterialTextView) view.findViewById(R.id.index);
            ((LineHolder) holder).selectedView = (AppCompatImageView) view.findViewById(R.id.selected);
        }
    }
}
