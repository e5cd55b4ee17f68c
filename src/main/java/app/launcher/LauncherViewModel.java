/*
 * Holds the data access object for the file history and the fetchResult stream for the launcher.
 * Each public method launches a job on the view model's scope in the IO pool, so callers return at
 * once. Results reach the screen only through fetchResult, which LoadFilesJob posts to.
 */
package app.launcher;

import android.app.Application;
import android.net.Uri;

import base.BaseViewModel;

import app.db.FragmentStore;

import event.EventStream;

import io.github.fensalio.loglog.database.DB;

import util.AppUtils;

import job.Pools;

public final class LauncherViewModel extends BaseViewModel {
    public final FragmentStore dao;
    public final EventStream fetchResult;

    public LauncherViewModel(Application application) {
        super(application);
        AppUtils.checkNotNullParameter(application, "application");
        DB db = DB.INSTANCE;
        this.dao = DB.INSTANCE.fileDao();
        this.fetchResult = new EventStream();
    }

    /**
     * Reads every record, drops the unreadable ones and posts the rest as a FetchFinishedEvent.
     */
    public final void loadFiles() {
        AppUtils.launch(AppUtils.getViewModelScope(this), Pools.IO, new LoadFilesJob(this, null));
    }

    /**
     * Deletes the record of a file, then loads the history again.
     */
    public final void deleteFile(Uri uri) {
        AppUtils.launch(AppUtils.getViewModelScope(this), Pools.IO, new DeleteFileRecord(this, uri, null));
    }

    /**
     * The new record is not loaded here, because RecordFileJob does not call loadFiles.
     */
    public final void recordFile(Uri uri) {
        AppUtils.checkNotNullParameter(uri, "fileUri");
        String string = "record, fileUri: " + uri;
        AppUtils.checkNotNullParameter(string, "msg");
        AppUtils.launch(AppUtils.getViewModelScope(this), Pools.IO, new RecordFileJob(this, uri, null));
    }
}
