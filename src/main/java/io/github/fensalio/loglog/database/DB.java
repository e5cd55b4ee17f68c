package io.github.fensalio.loglog.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.FragmentStore;

import room.SqlDatabase;

/**
 * The app's database: the history of opened files and the filter keywords of each file.
 */
public final class DB extends SqlDatabase {
    public static DB INSTANCE;
    private final FragmentStore fileDao;

    public DB(Context context) {
        super(context, "loglog.db", 1);
        fileDao = new FragmentStore(this);
    }

    public FragmentStore fileDao() {
        return fileDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The Uri is the primary key, so each file has at most one history row.
        db.execSQL("CREATE TABLE `file` (`file_uri` TEXT, `open_time` INTEGER NOT NULL, PRIMARY KEY(`file_uri`))");
        // index is an SQL keyword, so it needs the backticks. The UNIQUE pair stops the same
        // keyword being stored twice for one file.
        db.execSQL("CREATE TABLE `filter` (`file_uri` TEXT, `keyword` TEXT, `index` INTEGER NOT NULL,"
                + " `id` INTEGER PRIMARY KEY AUTOINCREMENT, UNIQUE(`file_uri`, `keyword`))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one so far.
    }
}
