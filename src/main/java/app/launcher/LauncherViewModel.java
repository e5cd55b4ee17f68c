package app.launcher;

import android.app.Application;
import android.net.Uri;

import base.BaseViewModel;

import dao.FileDao;

import event.EventData;

import io.github.fensalio.loglog.database.DB;

import runtime.Helpers;

import support.DispatcherSet;

/**
 * Holds the file history DAO and the event stream the launcher screen observes.
 */
public final class LauncherViewModel extends BaseViewModel {
    public final FileDao dao;
    public final EventData fetchResult;

    public LauncherViewModel(Application application) {
        super(application);
        Helpers.checkNotNullParameter(application, "application");
        DB db = DB.INSTANCE;
        this.dao = DB.INSTANCE.fileDao();
        this.fetchResult = new EventData();
    }

    /**
     * Runs on the io dispatcher in the view model scope, so a job is cancelled when the view model
     * is cleared.
     */
    public final void loadFiles() {
        Helpers.launch(Helpers.getViewModelScope(this), DispatcherSet.io, new LoadFilesJob(this, null));
    }

    /**
     * Only inserts and trims; the list is not reloaded here, so callers see changes on the next
     * loadFiles.
     */
    public final void recordFile(Uri uri) {
        Helpers.checkNotNullParameter(uri, "fileUri");
        String string = "record, fileUri: " + uri;
        Helpers.checkNotNullParameter(string, "msg");
        Helpers.launch(Helpers.getViewModelScope(this), DispatcherSet.io, new RecordFileJob(this, uri, null));
    }
}
