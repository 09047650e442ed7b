/*
 * Carries the arguments for one WorkScheduler.schedule call so they can be posted as a Runnable
 * and run later.
 */
package unnamed;

import android.content.Context;

public final class AsyncWorkRunnable implements Runnable {
    public final int kind;
    public final ContextHolder worker;
    public final ContextSource contextHolder;
    public final int rangeStart;
    public final int rangeEnd;
    public final long startTime;
    public final long endTime;
    public AsyncWorkRunnable(ContextHolder worker, ContextSource contextHolder, int rangeStart, int rangeEnd, long startTime, long endTime, int kind) {
        this.kind = kind;
        this.worker = worker;
        this.contextHolder = contextHolder;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    /**
     * Both branches make the same call, so kind does not change what runs. The context is read
     * from contextHolder when run executes, not when the runnable is built, so a context set on
     * the source afterwards is the one passed on.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        ContextSource contextSource = this.contextHolder;
        switch (kind) {
            case 1: {
                long endTime = this.endTime;
                Context context = contextSource.context;
                WorkScheduler.schedule(worker, context, rangeStart, rangeEnd, startTime, endTime);
                return;
            }
            default: {
                long endTime = this.endTime;
                Context context = contextSource.context;
                WorkScheduler.schedule(worker, context, rangeStart, rangeEnd, startTime, endTime);
            }
        }
    }
}
