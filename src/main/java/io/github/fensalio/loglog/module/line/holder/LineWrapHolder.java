/*
 * Wrapping log row that takes all its binding from BaseLineHolder and only fixes the row width
 * when it is built.
 */
package io.github.fensalio.loglog.module.line.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import adapter.Layout;

import androidx.annotation.NonNull;

import io.github.fensalio.loglog.R;

@SuppressLint("NonConstantResourceId")
@Layout(R.layout.holder_line_wrap)
public final class LineWrapHolder extends BaseLineHolder {
    public LineWrapHolder(@NonNull View view) {
        super(view);

        // Stretches the row to the full screen width.
        Context context = this.context;
        // The width is read once, at construction.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Setting the layout params alone does not re-measure the row; requestLayout schedules the
        // pass that applies the new width.
        itemView.getLayoutParams().width = width;
        itemView.requestLayout();
    }
}
