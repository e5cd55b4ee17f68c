/*
 * Shows a license entry as a title and a label line, and makes the whole row clickable through a
 * HolderClickListener that receives this holder, the code 1 and the item.
 */
package io.github.fensalio.loglog.module.license.holder;

import android.annotation.SuppressLint;
import android.view.View;

import adapter.Layout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import holderclick.HolderClickListener;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

import licensemodel.LicenseItem;

@SuppressLint("NonConstantResourceId")
@Layout(R.layout.holder_license)
public final class LicenseHolder extends BaseHolder<LicenseItem> {
    public MaterialTextView titleView;
    public MaterialTextView subtitleView;
    public static final int ITEM_TYPE = 0;

    public LicenseHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public final void bind(@NonNull LicenseItem item) {
        // The listener is replaced on every bind, so a recycled row reports the item it shows now,
        // not an earlier one.
        itemView.setOnClickListener(new HolderClickListener(this, 1, item));
        titleView.setText(item.title);
        subtitleView.setText(item.label);
    }
}
