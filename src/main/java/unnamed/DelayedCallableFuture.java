/*
 * Wraps a Callable as a non-periodic RunnableScheduledFuture that falls due at an absolute
 * wall-clock time. Cancellation and results come from the ho delegate built in the constructor,
 * while run executes the callable and hands its value or exception to the completer held in
 * pending. Ordering and getDelay both derive from timeMillis measured against the current clock.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCallableFuture implements RunnableScheduledFuture {
    public final Callable callable;
    public final ho delegate;
    /**
     * run takes the completer with getAndSet(null), so the callable runs at most once per stored
     * completer and run does nothing while this is null.
     */
    public final AtomicReference pending = new AtomicReference(null);
    /**
     * Absolute due time in epoch milliseconds, since getDelay subtracts System.currentTimeMillis
     * from it.
     */
    public final long timeMillis;

    public DelayedCallableFuture(Handler handler, long j, Callable callable) {
        this.timeMillis = j;
        this.callable = callable;
        // ContextProvider receives this only after timeMillis and callable are assigned, so both
        // fields are already filled when it gets the reference.
        this.delegate = s15.a(new ContextProvider(this, handler, callable, 17, false));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Sorts by remaining delay, so the earlier due time comes first.
        return Long.compare(getDelay(timeUnit), ((Delayed) obj).getDelay(timeUnit));
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.b.get();
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        // Example: timeMillis 10000 with a clock at 9750 gives 250 ms, converted to the requested
        // unit; a due time in the past gives a negative delay.
        return timeUnit.convert(this.timeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.delegate.b.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture
    public final boolean isPeriodic() {
        return false;
    }

    @Override // java.lang.Runnable
    public final void run() {
        eo completer = (eo) this.pending.getAndSet(null);
        if (completer == null) {
            return;
        }
        try {
            // A checked or runtime exception from the callable goes to completer.b instead of
            // escaping run.
            completer.a(this.callable.call());
        } catch (Exception e) {
            completer.b(e);
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.b.get(j, timeUnit);
    }
}
