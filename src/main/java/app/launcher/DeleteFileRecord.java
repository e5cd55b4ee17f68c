package app.launcher;

import android.net.Uri;

import continuation.Resumable;

import core.VoidResult;

import dao.FileDao;

import functions.BinaryFunction;

import persistence.Database;

import runtime.Helpers;

import sqlite.Statement;

import statements.SharedStatement;

import support.Extensions;
import support.Scope;

import suspending.SuspendBlock;

/**
 * Background job that deletes one history record by Uri and then reloads the list.
 */
public final class DeleteFileRecord extends SuspendBlock implements BinaryFunction {
    public final Uri fileUri;
    public final LauncherViewModel viewModel;

    public DeleteFileRecord(LauncherViewModel launcherViewModel, Uri uri, Resumable continuation) {
        super(continuation);
        this.fileUri = uri;
        this.viewModel = launcherViewModel;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        DeleteFileRecord deleteFileRecord = new DeleteFileRecord(this.viewModel, this.fileUri, continuation);
        return deleteFileRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteFileRecord deleteFileRecord = (DeleteFileRecord) create((Scope) obj, (Resumable) obj2);
        VoidResult unit = VoidResult.INSTANCE;
        // The result of the suspend body is discarded; invoke always returns the unit value.
        deleteFileRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Extensions.throwOnFailure(obj);
        LauncherViewModel launcherViewModel = this.viewModel;
        FileDao fileDao = launcherViewModel.dao;
        String string = this.fileUri.toString();
        Helpers.checkNotNullExpressionValue(string, "fileUri.toString()");
        Object db = fileDao.db;
        Database database = (Database) db;
        // Database work here is synchronous, so it must not run inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Statement statement = ((SharedStatement) fileDao.deleteStatement).acquire();
        // Binding index 1 is the only placeholder, the record's Uri string.
        statement.bindString(1, string);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((Database) db).setTransactionSuccessful();
        } finally {
            // Ending the transaction and releasing the shared statement always happen, even when
            // the delete throws.
            database.endTransaction();
            ((SharedStatement) fileDao.deleteStatement).release(statement);
        }
        // Reload is started only after the delete has committed, so the new list omits the record.
        launcherViewModel.loadFiles();
        return VoidResult.INSTANCE;
    }
}
