/*
 * Delayed task carrying a timestamp that runs the wrapped zg3 and appends that task to the base
 * class's string form.
 */
package unnamed;

public final class DelayedTask2 extends DelayedTask3 {
    public final zg3 task;

    public DelayedTask2(long timestamp, zg3 task) {
        super(timestamp);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
