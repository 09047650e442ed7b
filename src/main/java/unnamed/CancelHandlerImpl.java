/*
 * Adapts one of three cancel actions to the tt callback, picked by mode: mode 0 cancels a
 * ScheduledFuture without interrupting it, mode 1 passes the throwable to a gy0, and any other
 * mode disposes a DisposableHandle. The target's runtime type must match its mode, or the casts in
 * a and toString throw ClassCastException.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerImpl implements tt {
    public final int mode;
    public final Object target;

    public CancelHandlerImpl(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void a(Throwable th) {
        switch (this.mode) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((gy0) this.target).c(th);
                return;
            default:
                ((DisposableHandle) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "CancelFutureOnCancel[" + (ScheduledFuture) this.target + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((gy0) this.target).getClass().getSimpleName() + "@" + fb0.a(this) + "]";
            default:
                return "DisposeOnCancel[" + (DisposableHandle) this.target + "]";
        }
    }
}
