/*
 * Renders one file row. The title is the file name, and the subtitle joins the formatted size, a
 * separator string resource and the formatted time. The remove icon gets a tooltip, and both it
 * and the row get a FileClickListener carrying this holder and the item.
 */
package io.github.fensalio.loglog.module.launcher.holder;

import android.annotation.SuppressLint;
import android.view.View;

import adapter.Layout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.material.textview.MaterialTextView;

import fileclick.FileClickListener;

import filemodel.FileItem;

import io.github.fensalio.loglog.R;
import io.github.fensalio.loglog.module.base.holder.BaseHolder;

import ext.Extensions;

@SuppressLint("NonConstantResourceId")
@Layout(R.layout.holder_file)
public final class FileHolder extends BaseHolder<FileItem> {
    public Function1 subtitleListener;
    public Function2 itemListener;
    public AppCompatImageView removeView;
    public MaterialTextView titleView;
    public MaterialTextView subtitleView;
    public static final int ITEM_TYPE = 0;

    public FileHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public final void bind(@NonNull FileItem item) {
        titleView.setText(item.filename);
        // The separator comes from the text_dot resource, and no extra spacing is added here, so
        // any spaces must be in that resource.
        subtitleView.setText(item.formattedSize + context.getString(R.string.text_dot) + item.formattedTime);

        Extensions.setTooltip(removeView, R.string.text_remove);
        // Code 0 marks the remove action and 1 the whole-row click. Both listeners are replaced on
        // every bind, so a recycled row reports its current item.
        removeView.setOnClickListener(new FileClickListener(this, item, 0));
        itemView.setOnClickListener(new FileClickListener(this, item, 1));
    }
}
