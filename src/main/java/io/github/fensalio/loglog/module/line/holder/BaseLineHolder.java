/*
 * Shared base for log-line rows. bind turns a LineItem into an index label and line text, both
 * laid out off the main thread through buildTextFuture, and shows either the index number or a
 * selection icon. Match highlights are copied onto a SpannableStringBuilder before layout starts.
 * Subclasses must call super.bind and then may add styling.
 */
package io.github.fensalio.loglog.module.line.holder;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function2;

import com.google.android.material.textview.MaterialTextView;

import holderclick.HolderClickListener;

import io.github.fensalio.loglog.module.base.holder.BaseHolder;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lineclick.LineLongClickListener;

import model.LineItem;

import span.CurrentMatchSpan;
import span.MatchSpan;

import precompute.PrecomputeParams;
import precompute.PrecomputeTask;
import precompute.Precomputer;

import support.SupportUtils;

@SuppressLint("NonConstantResourceId")
public abstract class BaseLineHolder extends BaseHolder<LineItem> {
    public Function2 clickListener;
    public Function2 longClickListener;

    public int indexOffset = 0;
    public MaterialTextView lineView;
    public MaterialTextView indexView;
    public AppCompatImageView selectedView;

    /**
     * A single static pool serves every holder, so with N cores up to N text layouts run at once.
     */
    public static final ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    public BaseLineHolder(@NonNull View view) {
        super(view);
    }

    /**
     * Submits a PrecomputeTask built from the view's text params and the text, then returns it at
     * once so setTextFuture can take it before the work finishes.
     */
    public static PrecomputeTask buildTextFuture(@NonNull MaterialTextView view, @NonNull CharSequence text) {
        PrecomputeParams params = SupportUtils.getTextParams(view);
        Executor executor = threadPool;
        PrecomputeTask future = new PrecomputeTask(params, text);

        // Without an executor, a shared single-thread one is created lazily.
        if (executor == null) {
            synchronized (Precomputer.lock) {
                if (Precomputer.executor == null) {
                    Precomputer.executor = Executors.newFixedThreadPool(1);
                }
                executor = Precomputer.executor;
            }
        }
        executor.execute(future);

        return future;
    }

    @NonNull
    public final MaterialTextView getLineView() {
        return lineView;
    }

    @CallSuper
    @Override
    public void bind(@NonNull LineItem item) {
        // The shown number is indexOffset plus the item index; for example, offset 100 and index 5
        // display "105".
        indexView.setTextFuture(buildTextFuture(indexView, String.valueOf(indexOffset + item.index)));

        CharSequence text = item.text;
        // With no spans the text is passed on unchanged. Otherwise spans go on a builder copy, so
        // the item's own text is not touched.
        if (!item.spans.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Only CurrentMatchSpan and MatchSpan are applied, each over its own start..end range;
            // any other CharacterStyle in the list is skipped.
            for (CharacterStyle span : item.spans) {
                if (span instanceof CurrentMatchSpan) {
                    builder.setSpan(
                            span,
                            ((CurrentMatchSpan) span).start,
                            ((CurrentMatchSpan) span).end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (span instanceof MatchSpan) {
                    builder.setSpan(
                            span,
                            ((MatchSpan) span).start,
                            ((MatchSpan) span).end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            text = builder;
        }
        lineView.setTextFuture(buildTextFuture(getLineView(), text));

        // Exactly one of the index number and the selection icon is visible at a time.
        indexView.setVisibility(item.selected ? View.GONE : View.VISIBLE);
        selectedView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        itemView.setOnClickListener(new HolderClickListener(this, 2, item));
        itemView.setOnLongClickListener(new LineLongClickListener(this, item));
    }
}
