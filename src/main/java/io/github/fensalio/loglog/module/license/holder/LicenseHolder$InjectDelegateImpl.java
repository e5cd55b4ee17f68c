/*
 * Assigns a LicenseHolder's title and subtitle views by looking up their ids in the row, before
 * the holder binds any item.
 */
package io.github.fensalio.loglog.module.license.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import inject.InjectDelegate;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

public final class LicenseHolder$InjectDelegateImpl implements InjectDelegate {
    @Override
    public final void inject(@NonNull BaseHolder holder, @NonNull View view) {
        // Holders of other classes are ignored, so only LicenseHolder fields get written.
        if (holder instanceof LicenseHolder) {
            ((LicenseHolder) holder).titleView = (MaterialTextView) view.findViewById(R.id.title);
            ((LicenseHolder) holder).subtitleView = (MaterialTextView) view.findViewById(R.id.subtitle);
        }
    }
}
