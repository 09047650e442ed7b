package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Forwards errors to the session manager; on success stores the result in the holder
 * and hands the queued callbacks to the main handler.
 */
public final class SessionCallback2 extends SessionCallbackBase {
    public final SessionHolder holder;

    public SessionCallback2(SessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable error) {
        this.holder.manager.reportError(error);
    }

    @Override
    public final void onActivityReady(Finishable finishable) {
        SessionHolder holder = this.holder;
        holder.finishable = finishable;
        SessionManager manager = holder.manager;
        holder.contextProvider = new ContextProvider(
            holder.finishable,
            manager.sessionId,
            manager.flags,
            Build.VERSION.SDK_INT >= 34 ? IntArraySetFactory.emptyIntArraySet() : LegacyIntArraySetFactory.emptyIntArraySet()
        );
        SessionManager sessionManager = holder.manager;
        ArrayList callbacks = new ArrayList<>();
        // Mark the state and take the queued callbacks under the write lock.
        ((ReadWriteLock) sessionManager.lock).writeLock().lock();
        try {
            sessionManager.state = 1;
            callbacks.addAll(sessionManager.pendingCallbacks);
            sessionManager.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) sessionManager.lock).writeLock().unlock();
        }
        sessionManager.mainHandler.post(new CallbackDispatcher(callbacks, sessionManager.state, null));
    }
}
