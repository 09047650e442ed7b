/*
 * Closes a camera capture session in two steps, chosen by kind. Any nonzero kind adds the session
 * to the repository's closing set under its lock and closes the underlying camera session. It then
 * queues a kind-0 copy on the session's executor. That copy calls onClosed with the session as its
 * own argument.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

public final class CaptureSessionCloser implements Runnable {
    public final int kind;
    public final CaptureSessionBase session;

    public CaptureSessionCloser(CaptureSessionBase captureSession, int i) {
        this.kind = i;
        this.session = captureSession;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CaptureSessionBase captureSession = this.session;
        switch (i) {
            case 0:
                captureSession.onClosed(captureSession);
                return;
            default:
                captureSession.debugLog("Session call super.close()");
                // The compat session must exist before the session is recorded as closing, since
                // its impl holds the camera session closed below.
                Checks.ensureNotNull(captureSession.compatSession, "Need to call openCaptureSession before using this API.");
                HttpRequest repository = captureSession.repository;
                // The closing set is shared repository state, so it is only touched while holding
                // repository.lock. The session is added before close() is called, so it is already
                // listed while closing runs.
                synchronized (repository.lock) {
                    ((LinkedHashSet) repository.closingSessions).add(captureSession);
                }
                ((CameraCaptureSession) ((ViewCoordinator) captureSession.compatSession.impl).session).close();
                // onClosed does not run on this thread; it runs later, on the session's own
                // executor.
                captureSession.executor.execute(new CaptureSessionCloser(captureSession, 0));
                return;
        }
    }
}
