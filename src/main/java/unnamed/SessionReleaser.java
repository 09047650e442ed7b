/*
 * Hands a release callback to a ManagedSession; both methods touch the session only while holding
 * its lock.
 */
package unnamed;

public final class SessionReleaser implements Resolver2 {
    public final ManagedSession session;

    public SessionReleaser(ManagedSession managedSession) {
        this.session = managedSession;
    }

    @Override
    public Object resolve(ResultCallback completer) {
        ManagedSession managedSession = this.session;
        synchronized (managedSession.lock) {
            // Only one completer may be installed, so a second resolve fails this check.
            StateChecks.check("Release completer expected to be null", managedSession.completer == null);
            managedSession.completer = completer;
            return "Release[session=" + managedSession + "]";
        }
    }

    public void releaseIfIdle() {
        ManagedSession managedSession = this.session;
        synchronized (managedSession.lock) {
            // Releases the pending value only when the session state is 5; any other state leaves
            // the session untouched.
            if (managedSession.state == 5) {
                managedSession.release(managedSession.pending);
            }
        }
    }
}
