/*
 * Base for camera-session lifecycle listeners that receive a CameraSessionHandle, plus the Surface
 * when a surface is prepared. Subclasses must implement the configure-failure, failure, active and
 * ready callbacks; the other four do nothing by default.
 */
package unnamed;

import android.view.Surface;

public abstract class SessionCallback {
    public void onOpened(CameraSessionHandle session) {
    }

    public abstract void onConfigureFailed(CameraSessionHandle session);

    public void onClosed(CameraSessionHandle session) {
    }

    public void onSurfacePrepared(CameraSessionHandle session, Surface surface) {
    }

    public abstract void onFailed(CameraSessionHandle session);

    public void onIdle(CameraSessionHandle session) {
    }

    public abstract void onActive(CameraSessionHandle session);

    public abstract void onReady(CameraSessionHandle session);
}
