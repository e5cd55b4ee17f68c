// Stand-in for Room's DBUtil and CursorUtil: runs a query, and finds a column by name.
package db;

import android.database.Cursor;

import room.SqlDatabase;
import room.SqlQuery;

public final class DbUtil {
    public static Cursor query(SqlDatabase database, SqlQuery query) {
        return database.getReadableDatabase().rawQuery(query.sql, query.args);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // No backtick-quoted fallback, unlike Room's CursorUtil.
        return cursor.getColumnIndexOrThrow(name);
    }
}
