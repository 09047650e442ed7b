/*
 * Runs one of four actions on a StringStateMachine, chosen by the kind fixed at construction, so
 * one Supplier type serves several callbacks; invoke and run behave the same.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchTask implements Supplier {
    public final int kind;
    public final StringStateMachine owner;

    public DispatchTask(StringStateMachine owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return run();
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        StringStateMachine owner = this.owner;
        switch (kind) {
            case 0:
                // Kind 0 copies the owner's current lens fields into a new LensActionContext.
                return new LensActionContext(owner.lensMode, owner.lensSelection, owner.lensText, owner.lensQuery, owner.lensViewport, owner.lensTarget, owner.lensUnits, owner.lensResult, owner.lensOrigin, owner.lensPosition, null, 1024);
            case 1:
                owner.refresh();
                return unit;
            case 2:
                MagnifierController magnifier = owner.magnifier;
                LookupResolution resolution = owner.resolution;
                // Kind 2 starts a lookup only when a resolution exists with pending entries, the
                // lens is shown, and lookupStarted is still false.
                if (resolution != null && !owner.lookupStarted && !resolution.pending.isEmpty() && magnifier.isLensShown()) {
                    // The flag is set before launching so later kind-2 runs skip the launch.
                    owner.lookupStarted = true;
                    magnifier.setEnabled(true);
                    owner.lookupJob = CoroutineBuilders.launch(owner.scope, null, null, new LookupTask(owner, resolution, null), 3);
                }

                return unit;
            default:
                // Any kind other than 0, 1 or 2, negative values included, null-checks the
                // feedback context and dispatches a StateAction to it.
                ContextProvider3 feedbackContext = owner.feedbackContext;
                feedbackContext.getClass();
                TtsFeedback.dispatchState(feedbackContext, new StateAction(8, feedbackContext));
                return unit;
        }
    }
}
