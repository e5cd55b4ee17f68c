package app.launcher;

import android.net.Uri;

import continuation.Resumable;

import core.VoidResult;

import dao.FileDao;

import entity.FileRecord;

import functions.BinaryFunction;

import java.util.ArrayList;

import persistence.Database;
import persistence.InsertAdapter;

import runtime.Helpers;

import sqlite.Statement;

import support.Extensions;
import support.Scope;

import suspending.SuspendBlock;

/**
 * Background job that inserts or updates a history record for a Uri with the current time, then
 * trims history.
 */
public final class RecordFileJob extends SuspendBlock implements BinaryFunction {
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
        VoidResult unit = VoidResult.INSTANCE;
        recordFileJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Extensions.throwOnFailure(obj);
        LauncherViewModel launcherViewModel = this.viewModel;
        FileDao fileDao = launcherViewModel.dao;
        String string = this.fileUri.toString();
        Helpers.checkNotNullExpressionValue(string, "fileUri.toString()");
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is the insert time, so the relative time shown later counts from the last
        // open.
        FileRecord record = new FileRecord(string, currentTimeMillis);
        Object db = fileDao.db;
        Database database = (Database) db;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            InsertAdapter insertAdapter = (InsertAdapter) fileDao.insertAdapter;
            Statement statement = insertAdapter.acquire();
            try {
                insertAdapter.bind(statement, record);
                statement.executeInsert();
            } finally {
                // The insert statement is released before the transaction ends, even on failure.
                insertAdapter.release(statement);
            }
            ((Database) db).setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        FileDao fileDao2 = launcherViewModel.dao;
        ArrayList allFiles = fileDao2.getAllFiles();
        // The list is taken after the insert so the new record counts toward the limit.
        int size = allFiles.size();
        // Removes every record past the first 128.
        for (int i = 128; i < size; i++) {
            fileDao2.deleteFile((FileRecord) allFiles.get(i));
        }
        return VoidResult.INSTANCE;
    }
}
