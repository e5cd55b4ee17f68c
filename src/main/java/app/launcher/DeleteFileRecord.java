/*
 * Background job that removes one file from the history table, matched by the string form of the
 * file URI, and then asks the view model to reload the history list. LauncherViewModel.deleteFile
 * launches it on the IO pool. invoke builds a fresh copy bound to the given continuation through
 * create and runs its body at once.
 */
package app.launcher;

import android.net.Uri;

import continuation.Resumable;

import kotlin.Unit;

import app.db.FragmentStore;

import kotlin.jvm.functions.Function2;

import room.SqlDatabase;

import util.AppUtils;

import android.database.sqlite.SQLiteStatement;

import statements.SharedStatement;

import ext.Extensions;
import job.Scope;

import suspending.SuspendBlock;

public final class DeleteFileRecord extends SuspendBlock implements Function2 {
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
        Unit unit = Unit.INSTANCE;
        deleteFileRecord.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Extensions.throwOnFailure(obj);
        LauncherViewModel launcherViewModel = this.viewModel;
        FragmentStore fileDao = launcherViewModel.dao;
        String string = this.fileUri.toString();
        AppUtils.checkNotNullExpression(string, "fileUri.toString()");
        Object db = fileDao.callback;
        SqlDatabase database = (SqlDatabase) db;
        database.assertNotSuspendingTransaction();
        // The shared statement is bound with the URI string at parameter 1, so the row it matches
        // is the one whose stored URI text equals exactly this string.
        SQLiteStatement statement = ((SharedStatement) fileDao.entries).acquire();
        statement.bindString(1, string);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((SqlDatabase) db).setTransactionSuccessful();
        } finally {
            // Ending the transaction and releasing the statement both sit in finally, so a failed
            // delete still leaves no open transaction and returns the statement for reuse.
            database.endTransaction();
            ((SharedStatement) fileDao.entries).release(statement);
        }
        // Reloads after the delete so that observers of fetchResult get a list without the removed
        // file.
        launcherViewModel.loadFiles();
        return Unit.INSTANCE;
    }
}
