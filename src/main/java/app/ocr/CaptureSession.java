package app.ocr;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

/**
 * The service's one running capture job and the scope it runs in; a new job replaces the old.
 */
public final class CaptureSession {
    public final CoroutineScope scope;
    public Job job;
    /** Work started for the current capture that a user interaction cancels. */
    public Job pendingJob;

    public CaptureSession(CoroutineScope scope) {
        scope.getClass();
        this.scope = scope;
    }

    /** Forgets the pending work, for a fresh capture. */
    public final void reset() {
        this.pendingJob = null;
    }
}
