/*
 * Timed task that resumes a continuation on a dispatcher when it runs. The time in nanoseconds is
 * handed to DelayedTask3.
 */
package unnamed;

public final class DelayedTask extends DelayedTask3 {
    public final LoopDispatcher target;
    public final CancellableContinuation handler;

    public DelayedTask(LoopDispatcher target, long timeNanos, CancellableContinuation handler) {
        super(timeNanos);
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.resumeOn(this.target);
    }

    @Override
    public final String toString() {
        // The text is the parent's text with the handler's text appended directly after it.
        return super.toString() + this.handler;
    }
}
