/*
 * Background job that stores one opened file in the history with the current time, then trims the
 * table. The insert runs in its own transaction. The trim afterwards reads all records and deletes
 * any beyond the first 128, in the order getAllFiles returns them. Nothing is reloaded, so the
 * launcher list changes on its next loadFiles.
 */
package app.launcher;

import android.net.Uri;

import continuation.Resumable;

import kotlin.Unit;

import app.db.FragmentStore;

import entity.FileEntry;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import room.SqlDatabase;
import room.InsertAdapter;

import util.AppUtils;

import android.database.sqlite.SQLiteStatement;

import ext.Extensions;
import job.Scope;

import suspending.SuspendBlock;

public final class RecordFileJob extends SuspendBlock implements Function2 {
    public final LauncherViewModel viewModel;
    public final Uri fileUri;

    public RecordFileJob(LauncherViewModel launcherViewModel, Uri uri, Resumable continuation) {
        super(continuation);
        this.viewModel = launcherViewModel;
        this.fileUri = uri;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        RecordFileJob recordFileJob = new RecordFileJob(this.viewModel, this.fileUri, continuation);
        return recordFileJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecordFileJob recordFileJob = (RecordFileJob) create((Scope) obj, (Resumable) obj2);
        Unit unit = Unit.INSTANCE;
        recordFileJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Extensions.throwOnFailure(obj);
        LauncherViewModel launcherViewModel = this.viewModel;
        FragmentStore fileDao = launcherViewModel.dao;
        String string = this.fileUri.toString();
        AppUtils.checkNotNullExpression(string, "fileUri.toString()");
        long currentTimeMillis = System.currentTimeMillis();
        FileEntry record = new FileEntry(string, currentTimeMillis);
        Object db = fileDao.callback;
        SqlDatabase database = (SqlDatabase) db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            InsertAdapter insertAdapter = (InsertAdapter) fileDao.context;
            // The insert statement is released in the inner finally, before the transaction ends,
            // so it is returned for reuse even if the insert throws.
            SQLiteStatement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, record);
                statement.executeInsert();
            } finally {
                insertAdapter.release(statement);
            }
            ((SqlDatabase) db).setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // The trim runs outside the transaction, after the insert has been committed.
        FragmentStore fileDao2 = launcherViewModel.dao;
        ArrayList allFiles = fileDao2.getAllFiles();
        // Example: with 130 records, the entries at indices 128 and 129 are deleted and 128
        // remain.
        int size = allFiles.size();
        // Removes every record past the first 128.
        for (int i = 128; i < size; i++) {
            fileDao2.deleteFile((FileEntry) allFiles.get(i));
        }
        return Unit.INSTANCE;
    }
}
