package unnamed;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The explanations open in a word results list, one session per row key, asked of the AI backend
 * that the client picks.
 */
public final class ExplainSessions {
    public final CoroutineScope scope;
    public final StoreConfig client;
    public final HashMap sessions = new HashMap();

    public ExplainSessions(CoroutineScope scope, StoreConfig client) {
        this.scope = scope;
        this.client = client;
    }

    public final ExplainState stateOf(String key) {
        SessionHolder session = (SessionHolder) this.sessions.get(key);
        return session == null ? ExplainIdle.INSTANCE : new ExplainState(session);
    }

    /** Ends the row's session: its job is cancelled and the session forgotten. */
    public final void close(String key) {
        SessionHolder session = (SessionHolder) this.sessions.remove(key);
        if (session != null) {
            Job job = session.pending;
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
