/*
 * Fills a FileHolder's title, subtitle and remove-icon fields with the views found by id in the
 * given row. Holders of other types are left untouched.
 */
package io.github.fensalio.loglog.module.launcher.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public final class FileHolder$InjectDelegateImpl implements InjectDelegate {
    @Override
    public final void inject(@NonNull BaseHolder holder, @NonNull View view) {
        // Because of the instanceof check, a delegate handed the wrong holder does nothing instead
        // of throwing a ClassCastException.
        if (holder instanceof FileHolder) {
            ((FileHolder) holder).titleView = (MaterialTextView) view.findViewById(R.id.title);
            ((FileHolder) holder).removeView = (AppCompatImageView) view.findViewById(R.id.remove);
            ((FileHolder) holder).subtitleView = (MaterialTextView) view.findViewById(R.id.subtitle);
        }
    }
}
