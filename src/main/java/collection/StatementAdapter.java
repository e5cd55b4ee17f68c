/*
 * Gives SharedStatement its SQL, which deletes every row of table `file` whose `file_uri` equals
 * the single bound parameter.
 */
package collection;

import io.github.fensalio.loglog.database.DB;

import statements.SharedStatement;

/**
 * Deletes the history record of one Uri.
 */
public final class StatementAdapter extends SharedStatement {
    public StatementAdapter(DB database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `file` WHERE `file_uri` = ?";
    }
}
