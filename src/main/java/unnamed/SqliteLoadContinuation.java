/*
 * Suspend frame that holds the locals of DictionaryDatabaseOpener.open, such as the database and
 * its lock, and re-enters open with itself when resumed.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteLoadContinuation extends SuspendFrame {
    public Object result;
    public int suspendState;
    public String name;
    public SQLiteDatabase database;
    public DatabaseLock store;
    public int index;
    public Context appContext;

    public SqliteLoadContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The result is saved and the sign bit is set before open is re-entered with null for its
        // other two arguments.
        this.suspendState |= Integer.MIN_VALUE;
        return DictionaryDatabaseOpener.open(this, null, null);
    }
}
