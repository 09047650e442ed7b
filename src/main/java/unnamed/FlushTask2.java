/*
 * Runs as a task that flushes the server call it was constructed with.
 */
package unnamed;

public final class FlushTask2 extends BaseTask {
    public final ServerCall flusher;

    public FlushTask2(ServerCall call) {
        super();
        flusher = call;
    }

    @Override
    public final void runTask() {
        flusher.flush();
    }
}
