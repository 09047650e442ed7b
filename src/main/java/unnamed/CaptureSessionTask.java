/*
 * Runs one of two session callbacks chosen by kind. Kind 0 removes the session from the
 * repository's two sets under the lock repository.c and calls session.g(target). It then forwards
 * target to session.e.c when session.f is set, or logs an error otherwise. Any other kind forwards
 * target to session.e.g.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class CaptureSessionTask implements Runnable {
    public final int kind;
    public final fd3 session;
    public final fd3 target;

    public CaptureSessionTask(fd3 session, fd3 target, int kind) {
        this.kind = kind;
        this.session = session;
        this.target = target;
    }

    @Override
    public final void run() {
        fd3 session;
        fd3 target;
        switch (this.kind) {
            case 0:
                session = this.session;
                target = this.target;
                cx1 repository = session.b;
                // Both removals share one lock so that other code synchronized on repository.c
                // never sees the session in only one set.
                synchronized (repository.c) {
                    ((LinkedHashSet)repository.d).remove(session);
                    ((LinkedHashSet)repository.e).remove(session);
                }

                session.g(target);
                if (session.f != null) {
                    // requireNonNull throws NullPointerException when session.e is null, before
                    // any forwarding call.
                    Objects.requireNonNull(session.e);
                    session.e.c(target);
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append('[');
                    message.append(session);
                    message.append("] Cannot call onClosed() when the CameraCaptureSession is not correctly configured.");
                    bs5.e("SyncCaptureSessionBase", message.toString());
                }
                break;
            default:
                session = this.session;
                target = this.target;
                Objects.requireNonNull(session.e);
                session.e.g(target);
        }
    }
}
