/*
 * Rebuilds the highlight spans on a list of LineItems for one search text and reports progress to
 * the view model. SearchViewModel.search builds the task; invoke makes a copy that holds the job
 * scope and runs invokeSuspend directly. The list is handled in batches of 1024 entries, each with
 * a cancellation check before it and a SearchProgressEvent after it. A SearchFinishedEvent with
 * the total match count ends the run, whether it reached the end or was cancelled.
 */
package app.search;

import continuation.Resumable;
import kotlin.jvm.functions.Function2;
import span.MatchSpan;
import ext.Extensions;
import job.Scope;
import job.Work;
import job.WorkKey;
import model.LineItem;
import matcher.KeywordMatcher;
import range.Span;
import kotlin.Unit;
import suspending.SuspendBlock;
import trie.Match;
import trie.TrieBuilder;

import io.github.fensalio.loglog.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HighlightTask extends SuspendBlock implements Function2 {
    public final List lines;
    public Object scope;
    public final String text;
    public final SearchViewModel viewModel;

    public HighlightTask(SearchViewModel searchViewModel, String str, List list, Resumable resumable) {
        super(resumable);
        this.viewModel = searchViewModel;
        this.text = str;
        this.lines = list;
    }

    @Override
    public final Resumable create(Object value, Resumable resumable) {
        HighlightTask highlightTask = new HighlightTask(this.viewModel, this.text, this.lines, resumable);
        highlightTask.scope = value;
        return highlightTask;
    }

    @Override // Function2
    public final Object invoke(Object value, Object resumable) {
        HighlightTask highlightTask = (HighlightTask) create((Scope) value, (Resumable) resumable);
        Unit done = Unit.INSTANCE;
        highlightTask.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Extensions.throwOnFailure(result);
        Scope scope = (Scope) this.scope;
        String separator = SearchViewModel.lineSeparator;
        SearchViewModel model = this.viewModel;
        // The highlight color is read from app resources once per run and shared by every span.
        int color = model.getApplication().getColor(R.color.text_color_highlight);
        String str = this.text;
        int empty = str != null && str.length() != 0 ? 0 : 1;
        KeywordMatcher matcher = null;
        // A null or empty text builds no matcher, so the loop below only clears spans and the
        // finished count stays 0.
        if (empty == 0) {
            KeywordMatcher matcherBuilder = new KeywordMatcher((Object) null);
            ((TrieBuilder) matcherBuilder.trieBuilder).addKeyword(str);
            ((TrieBuilder) matcherBuilder.trieBuilder).config.allowOverlaps = false;
            matcher = matcherBuilder.build();
        }
        // count numbers matches across the whole list, so each MatchSpan gets its global match
        // index as well as its line index.
        int count = 0;
        int start = 0;
        // lines are processed in batches of 1024, reporting progress after each batch
        while (true) {
            Work work = (Work) scope.context().get(WorkKey.INSTANCE);
            // A missing Work means the task is never stopped from here.
            if (work != null ? !work.isActive() : false) {
                break;
            }
            List lines = this.lines;
            if (start >= lines.size()) {
                break;
            }
            // For 2500 entries the batches are 0..1024, 1024..2048 and 2048..2500, each followed
            // by one progress event; an empty list posts no progress event.
            int end = Math.min(start + 1024, lines.size());
            for (int index = start; index < end; index++) {
                Object item = lines.get(index);
                // Entries that are not LineItems are skipped but still fall inside the reported
                // batch range.
                if (item instanceof LineItem) {
                    LineItem lineItem = (LineItem) item;
                    // Old spans are cleared first, even when no matcher exists, so searching for
                    // empty text removes every highlight.
                    lineItem.spans.clear();
                    if (!(str == null || str.length() == 0) && matcher != null) {
                        Iterator it = ((ArrayList) matcher.find(lineItem.text)).iterator();
                        while (it.hasNext()) {
                            Span span = (Match) it.next();
                            // The match end is passed plus one: a match with start 4 and end 6
                            // gives a span from 4 to 7.
                            lineItem.spans.add(new MatchSpan(color, index, count, span.start, span.end + 1));
                            count++;
                        }
                    }
                }
            }
            model.searchProgress.post(new SearchProgressEvent(start, end), false);
            start = end;
        }
        model.searchFinished.post(new SearchFinishedEvent(count, str), false);
        return Unit.INSTANCE;
    }
}
