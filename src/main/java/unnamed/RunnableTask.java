/*
 * An xd3 task wrapping a Runnable; the submission time and the blocking flag go to the superclass
 * constructor. run only delegates to the wrapped Runnable. toString reports the Runnable's simple
 * class name, fb0.a of it, the inherited field a, and Blocking or Non-blocking from the inherited
 * field b.
 */
package unnamed;

public final class RunnableTask extends xd3 {
    public final Runnable runnable;
    public RunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Task[");
        Runnable runnable = this.runnable;
        builder.append(runnable.getClass().getSimpleName());
        builder.append('@');
        builder.append(fb0.a(runnable));
        builder.append(", ");
        builder.append(this.a);
        builder.append(", ");
        String mode;
        if(this.b) {
            mode = "Blocking";
        } else {
            mode = "Non-blocking";
        }
        builder.append(mode);
        builder.append(']');
        return builder.toString();
    }
}
