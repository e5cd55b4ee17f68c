// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused by callers in turn; a caller that finds it taken gets a fresh one.
package statements;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import room.SqlDatabase;

public abstract class SharedStatement {
    protected final SqlDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private SQLiteStatement statement;

    protected SharedStatement(SqlDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /**
     * Unlike Room's acquire, there is no main-thread check here.
     */
    public SQLiteStatement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.getWritableDatabase().compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.getWritableDatabase().compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SQLiteStatement released) {
        if (released == statement) {
            statement.clearBindings();
            inUse.set(false);
        }
    }
}
