// Stand-in for Room's RoomDatabase: an SQLite database opened through SQLiteOpenHelper, with its transaction calls.
package room;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class SqlDatabase extends SQLiteOpenHelper {
    protected SqlDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /** Room refuses blocking calls inside a coroutine transaction; this database has no such transactions. */
    public void assertNotSuspendingTransaction() {
    }

    /**
     * Unlike Room, no main-thread check before beginning.
     */
    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }
}
