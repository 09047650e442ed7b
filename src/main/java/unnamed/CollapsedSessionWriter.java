/*
 * Suspend lambda that marks or unmarks a session as collapsed in the collapsed_sessions table,
 * using the context, flag and session id captured at construction.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class CollapsedSessionWriter extends SuspendLambda implements Function2 {
    public final Context context;
    public final boolean collapsed;
    public final String sessionId;

    public CollapsedSessionWriter(Context context, boolean collapsed, String sessionId, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.collapsed = collapsed;
        this.sessionId = sessionId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CollapsedSessionWriter(context, collapsed, sessionId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CollapsedSessionWriter writer = (CollapsedSessionWriter)this.create((ScopeProvider)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in from the previous step before any database work begins.
        ResultKt.throwOnFailure(result);
        EntriesDatabaseState state = EntriesDatabase.state;
        SQLiteDatabase database = EntriesDatabase.open(context);
        boolean collapsed = this.collapsed;
        String sessionId = this.sessionId;
        if (collapsed) {
            // INSERT OR IGNORE skips a row that would break a table constraint, so the call does
            // not fail on a conflicting row.
            database.execSQL("INSERT OR IGNORE INTO collapsed_sessions (session_id) VALUES (?)", new String[]{sessionId});
        } else {
            // Deleting a session that is not present removes zero rows; the boxed row count is
            // discarded.
            IntBoxing.box(database.delete("collapsed_sessions", "session_id = ?", new String[]{sessionId}));
        }

        return Unit.INSTANCE;
    }
}
