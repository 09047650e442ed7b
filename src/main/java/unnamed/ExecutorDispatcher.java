/*
 * Turns a plain ExecutorService into a task dispatcher that also supports delayed work. Immediate
 * tasks go straight to the executor. Delayed tasks and resumptions are scheduled on it only when
 * it is a ScheduledExecutorService; otherwise they go to FallbackDelay. When the executor rejects
 * work, the job in the task's context is cancelled with a CancellationException whose cause is the
 * rejection, and the work is rerouted to the shared or fallback dispatcher. Equality and hashing
 * follow the identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelaySupport {
    public final ExecutorService executor;

    public ExecutorDispatcher(ExecutorService executor) {
        this.executor = executor;
        Method removeOnCancel = ExecutorReflection.removeOnCancelMethod;
        // For a ScheduledThreadPoolExecutor, this calls the reflected method from
        // ExecutorReflection with true, if that method was found. Any Throwable is swallowed, so
        // this step can never make construction fail. Other executor types skip it.
        try {
            ScheduledThreadPoolExecutor it;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                it = (ScheduledThreadPoolExecutor) executor;
            } else {
                it = null;
            }
            if (it != null) {
                Method method = ExecutorReflection.removeOnCancelMethod;
                if (method != null) {
                    method.invoke(it, Boolean.TRUE);
                }
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Runs the block on the executor. On rejection, the context's job, if there is one, is
     * cancelled first, and the block still runs on SharedDispatcher, so a rejected task is not
     * dropped.
     */
    @Override
    public final void dispatch(TaskContext context, Runnable block) {
        try {
            executor.execute(block);
            return;
        } catch (RejectedExecutionException e) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            // The rejection is kept as the cause so that code observing the cancellation can see
            // why it happened.
            cancellation.initCause(e);
            CancellableJob job = (CancellableJob) context.get(ContextKeys.JOB);
            if (job != null) {
                job.cancel(cancellation);
            }
            TaskDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
            SharedDispatcher.INSTANCE.dispatch(context, block);
            return;
        }
    }

    /**
     * Calls shutdown, so no new tasks are accepted but tasks already submitted may still run; the
     * call does not wait for them.
     */
    @Override
    public final void close() {
        ExecutorService service = this.executor;
        if (service == null) {
            service = null;
        }
        if (service != null) {
            service.shutdown();
        }
    }

    /**
     * Two dispatchers are equal only when they wrap the same executor instance, and hashCode uses
     * identityHashCode to stay consistent with that.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(executor);
    }

    /**
     * Returns a JobHandle over the scheduled future. If the executor cannot schedule or rejects
     * the task, the timed task is handed to FallbackDelay instead.
     */
    @Override
    public final TaskHandle createHandle(long timeMillis, TimedTask block, TaskContext context) {
        ExecutorService executor = this.executor;
        boolean scheduled = executor instanceof ScheduledExecutorService;
        ScheduledFuture future = null;
        ScheduledExecutorService service;
        if (scheduled) {
            service = (ScheduledExecutorService) executor;
        } else {
            service = null;
        }
        if (service != null) {
            try {
                future = service.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                CancellableJob job = (CancellableJob) context.get(ContextKeys.JOB);
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
        // The future is still null both for executors that cannot schedule and after a rejection;
        // in either case the fallback takes over.
        if (future != null) {
            return new JobHandle(future);
        }
        return FallbackDelay.INSTANCE.createHandle(timeMillis, block, context);
    }

    /**
     * Schedules a FutureListener that resumes the continuation after timeMillis, using the same
     * fallback rules as createHandle.
     */
    @Override
    public final void scheduleResume(long timeMillis, PendingContinuation continuation) {
        ExecutorService executor = this.executor;
        boolean scheduled = executor instanceof ScheduledExecutorService;
        ScheduledFuture future = null;
        ScheduledExecutorService service;
        if (scheduled) {
            service = (ScheduledExecutorService) executor;
        } else {
            service = null;
        }
        if (service != null) {
            FutureListener listener = new FutureListener(11, this, continuation);
            // The context is read before scheduling so that the rejection path can find the job to
            // cancel.
            TaskContext continuationContext = continuation.context;
            try {
                future = service.schedule(listener, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                CancellableJob job = (CancellableJob) continuationContext.get(ContextKeys.JOB);
                if (job != null) {
                    job.cancel(cancellation);
                }
            }
        }
        if (future != null) {
            // Gives the continuation a cancel handler built over the scheduled future.
            continuation.onCancel(new CancelHandlerImpl(0, future));
            return;
        }
        FallbackDelay.INSTANCE.scheduleResume(timeMillis, continuation);
    }

    @Override
    public final String toString() {
        return executor.toString();
    }
}
