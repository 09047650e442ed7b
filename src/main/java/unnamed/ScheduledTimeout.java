/*
 * Links an eo completer to a wrapped sm1 future. If the future is not yet done, it schedules a tz0
 * task on the executor to run after timeoutMillis milliseconds. The scheduled handle is wrapped in
 * a dw0 and registered on the future. d returns a description string naming the future.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledTimeout implements fo {

    public final sm1 future;

    public final ScheduledExecutorService executor;

    public final long timeoutMillis;

    public ScheduledTimeout(sm1 future, ScheduledExecutorService executor, long timeoutMillis) {
        this.future = future;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object d(eo completer) {
        qs4.e(true, this.future, completer, m25.a());
        // A future that is already done needs no timeout, so nothing is scheduled for it.
        if (!this.future.isDone()) {
            this.future.a(m25.a(), new dw0(1, this.executor.schedule(new tz0(completer, this.future, this.timeoutMillis), this.timeoutMillis, TimeUnit.MILLISECONDS)));
        }
        return "TimeoutFuture[" + this.future + "]";
    }
}
