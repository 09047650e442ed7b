package unnamed;

/**
 * Merged runnables of CapturePillController; the case id picks the body. Case 3 ends the slide-out
 * that hide starts. Cases 0 (posted to the result scroll after a result) and 1 (postLayout) have no
 * body their call sites name, so they do nothing.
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
        switch (this.caseId) {
            case 3:
                ((CapturePillController) this.owner).release();
                break;
            default:
                break;
        }
    }
}
