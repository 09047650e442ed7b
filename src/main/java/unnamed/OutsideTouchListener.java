package unnamed;

import kotlin.Unit;

/**
 * Merged touch-outside lambdas of MagnifierController, given the raw coordinates of the touch:
 * case 0 for a down beside the lens window's content, case 1 for one outside the lens itself.
 * Both close the lens.
 */
public final class OutsideTouchListener implements uy0 {
    public final int caseId;
    public final MagnifierController owner;

    public OutsideTouchListener(MagnifierController owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object rawX, Object rawY) {
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
