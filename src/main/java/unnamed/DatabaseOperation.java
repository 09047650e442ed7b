/*
 * Keeps the saved locals, the last result and the resume label of a suspended openDatabase call,
 * tied to the owning DatabaseOpener.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Continuation frame for {@link DatabaseOpener#openDatabase}.
 */
public final class DatabaseOperation extends BaseContinuation {
    public DatabaseOpener store;
    public Context context;
    public SQLiteDatabase database;
    public Object result;
    public int label;
    public final DatabaseOpener owner;
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters openDatabase with this frame and null for the
        // other two arguments.
        label |= Integer.MIN_VALUE;
        return owner.openDatabase(null, null, this);
    }

    public DatabaseOperation(DatabaseOpener favoritesStore, BaseContinuation completion) {
        super(completion);
        this.owner = favoritesStore;
    }
}
