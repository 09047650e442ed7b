/*
 * Chains a second asynchronous step onto a source future: when run is invoked, it reads the
 * source's result, passes it through the mapper to obtain the next future, and attaches a listener
 * to that future. cancel, get and run coordinate through three shared pieces: the inherited
 * delegate, which holds this future's own state; a one-slot queue that hands the cancel flag to
 * run; and a latch that run releases when it finishes. get waits for the source, then the latch,
 * then the chained future, and only then reads the delegate.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainedFuture extends AbstractFutureBase implements Runnable {
    public ResultMapper mapper;
    public ListenableFutureLike source;
    public volatile ListenableFutureLike chainedFuture;
    /**
     * One-slot hand-off for the mayInterruptIfRunning value that cancel gives and run takes when
     * it finds the delegate already cancelled after mapping.
     */
    public final LinkedBlockingQueue<Boolean> cancelQueue;
    /**
     * Released only in run's finally block, so get cannot look at chainedFuture until run has set
     * it or decided to leave it null.
     */
    public final CountDownLatch doneLatch;

    public ChainedFuture(ResultMapper mapper, ListenableFutureLike source) {
        this.cancelQueue = new LinkedBlockingQueue(1);
        this.doneLatch = new CountDownLatch(1);
        this.mapper = mapper;
        source.getClass();
        this.source = source;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean interrupted = false;
        // Only a call whose delegate cancel returns true queues the flag and cancels the source
        // and chained futures; otherwise this returns false and does nothing else.
        if(super.delegate.cancel(mayInterruptIfRunning)) {
            LinkedBlockingQueue<Boolean> queue = this.cancelQueue;
            // put is retried after every interrupt until the flag is queued; the interrupt status
            // is set again afterwards so the caller can still see it.
            while(true) {
                try {
                    queue.put(mayInterruptIfRunning);
                    break;
                }
                catch(InterruptedException unused) {
                    interrupted = true;
                }
                catch(Throwable throwable) {
                    if(interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw throwable;
                }
            }
            if(interrupted) {
                Thread.currentThread().interrupt();
            }
            ListenableFutureLike sourceFuture = this.source;
            if(sourceFuture != null) {
                sourceFuture.cancel(mayInterruptIfRunning);
            }
            // Read after the flag is queued: if run has not stored its future yet, run sees the
            // cancelled delegate and cancels that future itself using the queued flag.
            ListenableFutureLike chained = this.chainedFuture;
            if(chained != null) {
                chained.cancel(mayInterruptIfRunning);
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Waiting on the source and then the chained future makes a failure or cancellation there
        // surface from that future's get before the delegate is read.
        if(!super.delegate.isDone()) {
            ListenableFutureLike sourceFuture = this.source;
            if(sourceFuture != null) {
                sourceFuture.get();
            }
            this.doneLatch.await();
            ListenableFutureLike chained = this.chainedFuture;
            if(chained != null) {
                chained.get();
            }
        }
        return super.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if(!super.delegate.isDone()) {
            // The timeout is converted to nanoseconds so time spent can be subtracted; for example
            // 2 SECONDS becomes 2,000,000,000 ns, and a source that takes 0.5 s leaves
            // 1,500,000,000 ns.
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if(unit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, unit);
                unit = nanoseconds;
            }
            ListenableFutureLike sourceFuture = this.source;
            if(sourceFuture != null) {
                long sourceStart = System.nanoTime();
                sourceFuture.get(timeout, unit);
                timeout -= Math.max(0L, System.nanoTime() - sourceStart);
            }
            long latchStart = System.nanoTime();
            // By now the remaining time may be zero or negative, so await returns at once and,
            // unless run has already finished, a TimeoutException is thrown.
            if(!this.doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }
            timeout -= Math.max(0L, System.nanoTime() - latchStart);
            ListenableFutureLike chained = this.chainedFuture;
            if(chained != null) {
                chained.get(timeout, unit);
            }
        }
        return super.delegate.get(timeout, unit);
    }

    /**
     * Blocks until an element can be taken and ignores interrupts while waiting; if any arrived,
     * the thread's interrupt status is set again before it returns or rethrows.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
        boolean interrupted = false;
        while(true) {
            Object value;
            try {
                value = queue.take();
            }
            catch(InterruptedException unused) {
                interrupted = true;
                continue;
            }
            catch(Throwable throwable) {
                if(interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw throwable;
            }
            if(interrupted) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }

    @Override
    public final void run() {
        Object result;
        try {
            try {
                // If the source was cancelled, this future is cancelled without interrupting; if
                // it failed, the cause goes to the callback, if one is set.
                result = FutureUtils.getDone(this.source);
            }
            catch(CancellationException unused) {
                this.cancel(false);
                return;
            }
            catch(ExecutionException executionException) {
                Throwable cause = executionException.getCause();
                ResultCallback callback = super.callback;
                if(callback != null) {
                    callback.setException(cause);
                }
                return;
            }
            // Exceptions thrown by the mapper reach the outer catch blocks and are passed to the
            // callback.
            ListenableFutureLike next = this.mapper.apply(result);
            this.chainedFuture = next;
            // next is published before the cancellation check, so a concurrent cancel either finds
            // it in chainedFuture or is seen here, and then its queued flag is applied.
            if(super.delegate.isCancelled()) {
                Object mayInterrupt = ChainedFuture.takeUninterruptibly(this.cancelQueue);
                next.cancel(((Boolean)mayInterrupt).booleanValue());
                this.chainedFuture = null;
            }
            else {
                next.addListener(ScopeProvider.executor(), new FutureListener(this, next, 4, false));
            }
        }
        catch(UndeclaredThrowableException undeclaredThrowableException) {
            // Exceptions wrapped by a reflective proxy are unwrapped, so the callback receives the
            // real cause.
            Throwable cause = undeclaredThrowableException.getCause();
            ResultCallback callback = super.callback;
            if(callback != null) {
                callback.setException(cause);
            }
        }
        catch(Exception exception) {
            ResultCallback callback = super.callback;
            if(callback != null) {
                callback.setException(exception);
            }
        }
        catch(Error error) {
            ResultCallback callback = super.callback;
            if(callback != null) {
                callback.setException(error);
            }
        }
        finally {
            // Runs on every path, including the early returns above; it drops the mapper and
            // source and releases the latch that get waits on.
            this.mapper = null;
            this.source = null;
            this.doneLatch.countDown();
        }
    }
}
