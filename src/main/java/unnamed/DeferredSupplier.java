/*
 * A Supplier over a SessionController whose behaviour depends on kind. Kind 0 pushes the
 * reconciler's start time 2500 ms ahead and requests a stop. If enough time has passed since the
 * last end, it also cancels the running job and reschedules at once. Any other kind returns the
 * controller's nextRetry.
 */
package unnamed;

import android.os.SystemClock;

public final class DeferredSupplier implements Supplier {
    public final int kind;
    public final SessionController owner;

    public DeferredSupplier(SessionController controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final Object invoke() {
        return produce();
    }

    @Override
    public final Object produce() {
        int i = this.kind;
        SessionController c = this.owner;
        switch (i) {
            case 0: {
                SessionStateMachine pump = c.reconciler;
                long nowMs = SystemClock.uptimeMillis();
                pump.lastStartMillis = nowMs + 2500L;
                pump.stopRequested = true;

                Supplier timestampSource = pump.sequenceSource;
                Object timestampObject = timestampSource.produce();
                FrameProvider provider = (FrameProvider) timestampObject;
                long timestamp;
                if (provider != null) {
                    timestamp = provider.getTimestamp();
                } else {
                    // Without a frame provider, the minimum gap defaults to 500.
                    timestamp = 500L;
                }

                // Example: lastEndMillis 1000, now 1600 and a gap of 500 give elapsed 600, so the
                // job restarts. At now 1400 only the stop request and start-time shift take
                // effect.
                long elapsed = nowMs - pump.lastEndMillis;
                if (elapsed >= timestamp) {
                    pump.lastEndMillis = nowMs;
                    kotlinx.coroutines.Job job = pump.job;
                    if (job != null) {
                        // Cancelling before scheduleAfter(0) keeps the old job from running
                        // alongside the new one.
                        job.cancel(null);
                    }

                    pump.scheduleAfter(0L);
                }
                return tp3.a;
            }
            default:
                return c.nextRetry;
        }
    }
}
