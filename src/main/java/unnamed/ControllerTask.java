package unnamed;

/**
 * Merged runnables of CapturePillController under the name some callers use; their bodies are the
 * first-commit DelayedAction2's (0 and 1 recalculate the height after layout, 3 ends the slide-out).
 */
public final class ControllerTask implements Runnable {
    public final int caseId;
    public final Object owner;

    public ControllerTask(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        new DelayedAction2((CapturePillController) this.owner, this.caseId).run();
    }
}
