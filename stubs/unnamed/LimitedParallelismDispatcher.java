// Stand-in for kotlinx.coroutines.internal.LimitedDispatcher: runs at most `parallelism` blocks of the delegate at once,
// queueing the rest.
package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LimitedParallelismDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    public final int parallelism;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int running;

    public LimitedParallelismDispatcher(CoroutineDispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (this.queue) {
            this.queue.add(block);
            if (this.running >= this.parallelism) {
                return;
            }
            this.running++;
        }
        this.delegate.dispatch(context, () -> {
            while (true) {
                Runnable next;
                synchronized (this.queue) {
                    next = this.queue.poll();
                    if (next == null) {
                        this.running--;
                        return;
                    }
                }
                next.run();
            }
        });
    }
}
