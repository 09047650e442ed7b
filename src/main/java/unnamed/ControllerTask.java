package unnamed;

/**
 * Merged runnables of CapturePillController under the name some callers use; their bodies are the
 * first-commit DelayedAction2's (0 and 1 recalculate the height after layout, 3 ends the slide-out).
 */
public final class ControllerTask implements Runnable {
    public final int caseId;
    public final Object owner;
    /** Case 4 (the discard button of WindowPositionAction's alert, no body here): the card key and its index. */
    public final Object payload;
    public final int index;

    public ControllerTask(Object owner, int caseId) {
        this(owner, null, 0, caseId);
    }

    public ControllerTask(Object owner, Object payload, int index, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        if (this.caseId != 4) {
            new DelayedAction2((CapturePillController) this.owner, this.caseId).run();
        }
    }
}
