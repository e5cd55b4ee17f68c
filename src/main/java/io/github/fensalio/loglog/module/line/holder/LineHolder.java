/*
 * Non-wrapping log row that stripes its background by line number and keeps the index column
 * shifted sideways to match a shared scroll position. On attach it applies IndexStore's current
 * scrollX to indexFrame and subscribes to IndexStore events on the Bus. On detach it unsubscribes,
 * so only attached rows get updates.
 */
package io.github.fensalio.loglog.module.line.holder;

import android.annotation.SuppressLint;
import android.view.View;

import adapter.Layout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import compat.ColorCompat;

import io.github.fensalio.loglog.R;

import index.IndexScrollListener;
import index.IndexStore;

import model.LineItem;

import bus.Bus;

import kotlin.jvm.JvmClassMappingKt;

@SuppressLint("NonConstantResourceId")
@Layout(R.layout.holder_line)
public final class LineHolder extends BaseLineHolder {
    public final int evenRowColor;
    public final int oddRowColor;
    public IndexStore indexStore;
    public FrameLayout indexFrame;

    public LineHolder(@NonNull View view) {
        super(view);

        evenRowColor = ColorCompat.getColor(context, R.color.transparent);
        oddRowColor = ColorCompat.getColor(context, R.color.divider);
    }

    @Override
    public final void onAttach() {
        super.onAttach();

        indexFrame.setTranslationX(indexStore.scrollX);

        Bus.subscribe(this, JvmClassMappingKt.getKotlinClass(IndexStore.class), new IndexScrollListener(3, this));
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        Bus.unsubscribe(this);
    }

    @Override
    public final void bind(@NonNull LineItem item) {
        super.bind(item);

        // Parity uses the displayed number: offset 1 with index 0 gives 1, which is odd, so the
        // row gets the divider color.
        getLineView().setBackgroundColor((item.index + indexOffset) % 2 == 0 ? evenRowColor : oddRowColor);
    }
}
