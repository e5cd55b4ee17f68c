/*
 * Supplies the SQL text and the parameter binding for inserting into the file table or the filter
 * table, with kind choosing which one. bind must fill exactly the placeholders that createQuery
 * declares for the same kind, so a change to one branch needs the matching change in the other.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import entity.FileEntry;
import entity.FilterEntry;

import io.github.fensalio.loglog.database.DB;

import room.InsertAdapter;

public final class FileFilterInsertAdapter extends InsertAdapter {
    /**
     * Kind 0 selects the file table; every other value selects the filter table.
     */
    public final int kind;
    public final Object source;

    public FileFilterInsertAdapter(Object source, DB mDB, int kind) {
        super(mDB);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void bind(SQLiteStatement stmt, Object entity) {
        // The entity must be a FileEntry for kind 0 and a FilterEntry otherwise; any other object
        // fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                FileEntry file = (FileEntry) entity;
                String fileUri = file.fileUri;
                if (fileUri == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, fileUri);
                }
                stmt.bindLong(2, file.openTime);
                break;
            default:
                FilterEntry filter = (FilterEntry) entity;
                String strFileUri = filter.fileUri;
                if (strFileUri == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, strFileUri);
                }
                String strKeyword = filter.keyword;
                if (strKeyword == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, strKeyword);
                }
                stmt.bindLong(3, filter.index);
                // This value is bound into nullif(?, 0), so an id of 0 reaches the table as NULL,
                // while 7 is stored as 7.
                stmt.bindLong(4, filter.id);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `file` (`file_uri`,`open_time`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `filter` (`file_uri`,`keyword`,`index`,`id`) VALUES (?,?,?,nullif(?, 0))";
        }
    }
}
