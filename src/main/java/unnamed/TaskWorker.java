/*
 * Runs one vw2 task for a named yd3 worker and hands its uw2 result to the channel's queue.
 * Failure from g() is caught and wrapped as a uw2 with code 2, so a result is produced either way.
 * The result is queued only if the task is still listed in channel.d.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class TaskWorker extends yd3 {
    public final ur0 channel;
    public final vw2 task;

    public TaskWorker(String str, vw2 task, ur0 channel) {
        super(str);
        this.task = task;
        this.channel = channel;
    }

    @Override
    public final long a() {
        try {
            vw2 plan = this.task;
            uw2 result;
            try {
                result = plan.g();
            } catch (Throwable e) {
                // The exception becomes the result, so a failing task is reported through the
                // queue instead of ending the worker.
                result = new uw2(plan, e, 2);
            }
            // A task that is no longer in the list has its result dropped; put waits if the deque
            // has no room, and an interruption is rethrown through sneakyThrow.
            if (((CopyOnWriteArrayList) this.channel.d).contains(plan)) {
                ((LinkedBlockingDeque) this.channel.e).put(result);
            }
            // Returns -1 after each run, whether or not the result was queued.
            return -1L;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
