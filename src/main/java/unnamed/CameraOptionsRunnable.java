/*
 * Applies a new options update to an OptionsCameraControl when run: an earlier pending callback is
 * failed with a ControlException, the given callback becomes pending, and, when the control is
 * attached, an InitCallback is registered on the session future under the control's session key.
 * Both variant branches carry out these same steps.
 */
package unnamed;

public final class CameraOptionsRunnable implements Runnable {
    public final int variant;
    public final OptionsCameraControl control;
    public final ResultCallback callback;

    public CameraOptionsRunnable(OptionsCameraControl control, ResultCallback callback, int variant) {
        this.variant = variant;
        this.control = control;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        ResultCallback callback = this.callback;
        OptionsCameraControl control = this.control;
        switch (variant) {
            case 0:
                {
                    control.updating = true;
                    // A fresh ControlException is built on each run; it is handed to onError, not
                    // thrown.
                    ControlException error = new ControlException("Camera2CameraControl was updated with new options.");
                    ResultCallback pending = (ResultCallback) control.pendingCallback;
                    // A newer update replaces the pending one, which fails.
                    if (pending != null) {
                        pending.onError(error);
                        control.pendingCallback = null;
                    }
                    control.pendingCallback = callback;
                    // Only an attached control gets the listener and clears updating; otherwise
                    // updating stays true and the new callback waits in pendingCallback.
                    if (control.attached) {
                        ListenableFutureLike session = ((Camera2Provider) control.camera).getSession();
                        InitCallback listener = new InitCallback(2, control);
                        session.addListener((SessionKey) control.sessionKey, listener);
                        control.updating = false;
                    }
                    return;
                }
            default:
                {
                    control.updating = true;
                    ControlException error = new ControlException("Camera2CameraControl was updated with new options.");
                    ResultCallback pending = (ResultCallback) control.pendingCallback;
                    if (pending != null) {
                        pending.onError(error);
                        control.pendingCallback = null;
                    }
                    control.pendingCallback = callback;
                    if (control.attached) {
                        ListenableFutureLike session = ((Camera2Provider) control.camera).getSession();
                        InitCallback listener = new InitCallback(2, control);
                        session.addListener((SessionKey) control.sessionKey, listener);
                        control.updating = false;
                    }
                    return;
                }
        }
    }
}
