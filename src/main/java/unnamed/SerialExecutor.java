/*
 * Executor that runs submitted tasks one at a time through a delegate, in submission order.
 * execute queues each task wrapped in a TaskRunnable2 and starts it only when nothing is running.
 * scheduleNext moves the next queued task to the delegate. The queue and the running field are
 * only touched under lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Object lock;
    public final CoroutineScope2 delegate;
    public final ArrayDeque tasks;
    public Runnable running;

    public SerialExecutor(CoroutineScope2 delegate) {
        super();
        this.lock = new Object();
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
    }

    public final void scheduleNext() {
        synchronized(this.lock) {
            Runnable next = (Runnable)this.tasks.poll();
            // running becomes null when the queue is empty, so the next execute starts its task at
            // once.
            this.running = next;
            if(next != null) {
                this.delegate.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized(this.lock) {
            this.tasks.add(new TaskRunnable2(1, this, runnable));
            // While a task is running, new tasks wait in the queue and start only on a later
            // scheduleNext call.
            if(this.running == null) {
                this.scheduleNext();
            }
        }
    }
}
