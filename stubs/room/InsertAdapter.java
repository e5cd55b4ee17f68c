// Stand-in for Room's EntityInsertionAdapter: the shared insert statement of one table, with the binding of an entity to it.
package room;

import android.database.sqlite.SQLiteStatement;

import statements.SharedStatement;

public abstract class InsertAdapter extends SharedStatement {
    protected InsertAdapter(SqlDatabase database) {
        super(database);
    }

    public abstract void bind(SQLiteStatement statement, Object entity);
}
