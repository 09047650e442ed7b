/*
 * Runnable dispatching on kind: kinds 0 to 3 drive a TimeoutSession, and any other kind
 * reschedules a camera stabilizer. Kinds 2 and 3 only re-post kinds 1 and 0 onto the session's
 * executor. Kinds 0 and 1 then compare the token with session.generation on that executor, so an
 * action created before the generation moved on does nothing.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final long token;

    public DeferredAction(Object target, long token, int kind) {
        this.kind = kind;
        this.target = target;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TimeoutSession session = (TimeoutSession) target;
                if (token == session.generation) {
                    session.finish();
                    return;
                }
                return;
            case 1:
                TimeoutSession session2 = (TimeoutSession) target;
                if (token == session2.generation) {
                    Future future = session2.pendingFuture;
                    if (future != null) {
                        // Cancels with interruption and clears the field, so the same future is
                        // not cancelled twice.
                        future.cancel(true);
                        session2.pendingFuture = null;
                    }
                    ResultCallback callback = session2.callback;
                    if (callback != null) {
                        // The callback gets a fresh SampleArrays(16) and is then cleared, so this
                        // path calls it at most once.
                        callback.deliver(new SampleArrays(16));
                        session2.callback = null;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TimeoutSession session3 = (TimeoutSession) target;
                session3.executor.execute(new DeferredAction(session3, token, 1));
                return;
            case 3:
                TimeoutSession session4 = (TimeoutSession) target;
                session4.executor.execute(new DeferredAction(session4, token, 0));
                return;
            default:
                CameraSessionHost cameraSessionHost = (CameraSessionHost) target;
                StabilizerControl.schedule(cameraSessionHost.stabilizer, token, false);
                return;
        }
    }
}
