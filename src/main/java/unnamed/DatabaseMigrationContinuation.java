/*
 * Resumption object for EntriesDatabase.migrate: when resumed it records the result and calls
 * migrate again, passing itself as the continuation.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.Iterator;

public final class DatabaseMigrationContinuation extends BaseContinuation {
    public Context context;
    public SQLiteDatabase database;
    public Iterator iterator;
    public Object result;
    public int label;

    public DatabaseMigrationContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Setting the sign bit marks the re-entry as a resumption, following the Kotlin coroutine
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return EntriesDatabase.migrate(null, null, null, this);
    }
}
