/*
 * Starts and tracks the two background jobs of the search screen: loading a file into
 * keyword-filtered lines and highlighting a search text over those lines. Each start cancels the
 * previous job of the same kind, posts a starting event and launches the task on the IO pool. The
 * tasks then post progress and finished events through this model's streams. Clearing the model
 * cancels both jobs.
 */
package app.search;

import android.app.Application;
import android.net.Uri;

import base.BaseViewModel;
import event.EventStream;
import job.Pools;
import job.Work;
import model.LineItem;
import streams.StreamUtils;
import util.AppUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class SearchViewModel extends BaseViewModel {
    /**
     * FileLoader reads this when deciding whether the last line of a chunk is carried into the
     * next chunk.
     */
    public static final String lineSeparator = System.lineSeparator();
    /**
     * Each new start cancels the stored job of its kind before replacing it.
     */
    public Work loadJob;
    public Work searchJob;
    public final EventStream loadStarting = new EventStream();
    public final EventStream loadFinished = new EventStream();
    public final EventStream loadProgress = new EventStream();
    public final EventStream searchStarting = new EventStream();
    public final EventStream searchFinished = new EventStream();
    public final EventStream searchProgress = new EventStream();

    public SearchViewModel(Application application) {
        super(application);
        AppUtils.checkNotNullParameter(application, "application");
    }

    /**
     * True only for a LineItem with at least one span; any other object gives false.
     */
    public static boolean hasHighlights(Object obj) {
        if (!(obj instanceof LineItem)) {
            return false;
        }
        return !((LineItem) obj).spans.isEmpty();
    }

    @Override
    public final void onCleared() {
        Work work = this.loadJob;
        if (work != null) {
            AppUtils.cancel(work);
        }
        Work runningWork = this.searchJob;
        if (runningWork != null) {
            AppUtils.cancel(runningWork);
        }
    }

    public final void loadFile(Uri uri, List list) {
        EventStream finished = this.loadFinished;
        AppUtils.checkNotNullParameter("load, fileUri: " + uri + ", keywordList: " + list, "msg");
        InputStream openInputStream;
        try {
            openInputStream = getApplication().getContentResolver().openInputStream(uri);
            // FileLoader reads through the file channel, so it needs a FileInputStream; any other
            // stream is closed and reported as a failed load with count 0.
            if (!(openInputStream instanceof FileInputStream)) {
                AppUtils.checkNotNullParameter("fileInputStream is not FileInputStream, fileUri: " + uri, "msg");
                if (openInputStream != null) {
                    StreamUtils.closeQuietly(openInputStream);
                }
                finished.post(new LoadFinishedEvent(0, false), false);
                return;
            }
        } catch (Exception unused) {
            AppUtils.checkNotNullParameter("openInputStream failed, fileUri: " + uri, "msg");
            finished.post(new LoadFinishedEvent(0, false), false);
            return;
        }
        Work work = this.loadJob;
        if (work != null) {
            AppUtils.cancel(work);
        }
        // The starting event is posted before launch, so listeners see it ahead of any progress
        // from the new job.
        this.loadStarting.post(new LoadStartingEvent(System.currentTimeMillis()), false);
        this.loadJob = AppUtils.launch(AppUtils.getViewModelScope(this), Pools.IO, new FileLoader(openInputStream, list, this, null));
    }

    public final void search(String str, ArrayList arrayList) {
        AppUtils.checkNotNullParameter("search, size: " + arrayList.size() + ", text: " + str, "msg");
        Work runningWork = this.searchJob;
        if (runningWork != null) {
            AppUtils.cancel(runningWork);
        }
        this.searchStarting.post(new SearchStartingEvent(str), false);
        // The task gets this same list object and changes the spans of its items in place.
        this.searchJob = AppUtils.launch(AppUtils.getViewModelScope(this), Pools.IO, new HighlightTask(this, str, arrayList, null));
    }
}
