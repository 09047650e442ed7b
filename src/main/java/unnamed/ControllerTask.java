package unnamed;

/**
 * Merged runnables of CapturePillController; the case id picks the body. Case 3 ends the slide-out
 * that hide starts. Cases 0 (posted to the result scroll after a result) and 1 (postLayout) have no
 * body their call sites name, so they do nothing.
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
        switch (this.caseId) {
            case 3:
                ((CapturePillController) this.owner).release();
                break;
            default:
                break;
        }
    }
}
