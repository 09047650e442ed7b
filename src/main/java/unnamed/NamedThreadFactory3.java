/*
 * A thread factory that gives every thread it creates the same fixed name and the highest thread
 * priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {

    public final String name;

    public NamedThreadFactory3(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(final Runnable run) {
        // The threads are only created here, never started or made daemon, so the caller that
        // receives them decides when they run.
        final Thread thread = new Thread(run, this.name);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
