// Stand-in for Material Components' MaterialTextView: a TextView that takes its text from a future computed off the main thread, at the latest when it is measured or read.
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import precompute.PrecomputeTask;

public class MaterialTextView extends TextView {
    private Future<CharSequence> textFuture;

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextFuture(PrecomputeTask future) {
        textFuture = future;
        requestLayout();
    }

    private void consumeTextFuture() {
        Future<CharSequence> future = textFuture;
        if (future != null) {
            textFuture = null;
            try {
                setText(future.get());
            } catch (InterruptedException | ExecutionException e) {
                // Throws on failure; AppCompatTextView ignores a failed future, keeping its text.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public CharSequence getText() {
        consumeTextFuture();
        return super.getText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        consumeTextFuture();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
