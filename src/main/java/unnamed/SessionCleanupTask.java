/*
 * Supplier bound to an OverlayPresenter and one MagnifierController that does one of two jobs by
 * kind. Kind 0 clears the presenter's text and speech. If this controller is still the presenter's
 * magnifier, it also clears the pending lookup state, and it then runs the switch task and the
 * listener. Any other kind starts a resolve of a pending lookup and keeps its Job on the
 * presenter.
 */
package unnamed;
import kotlin.Unit;

public final class SessionCleanupTask implements Supplier {
    public final int kind;
    public final OverlayPresenter owner;
    public final MagnifierController session;
    public SessionCleanupTask(OverlayPresenter presenter, MagnifierController magnifierController, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.session = magnifierController;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
        case 0: {
            OverlayPresenter presenter = owner;
            // Text and speech are cleared whatever the magnifier check below decides.
            presenter.textService.setValue(null);
            if (presenter.ocrEngine != null) {
                SpeechEngineHelper speechEngineHelper = SpeechEngineHelper.INSTANCE;
                SpeechEngineHelper.stopSpeech();
            }
            presenter.ocrEngine = null;
            // Only the controller still in charge resets the shared job and pending fields, so
            // closing an older magnifier leaves a newer one's work alone.
            if (presenter.magnifier == session) {
                presenter.magnifier = null;
                kotlinx.coroutines.Job consentResultWaiter = presenter.job;
                if (consentResultWaiter != null) {
                    consentResultWaiter.cancel(null);
                }
                presenter.job = null;
                presenter.pendingResult = null;
                presenter.isSticky = false;
                presenter.sourceText = null;
            }
            SwitchRunnable func = presenter.switchTask;
            if (func != null) {
                func.run();
            }
            Supplier listener = presenter.listener;
            if (listener != null) {
                listener.get();
            }
            return unit;
        }
        default: {
            OverlayPresenter presenter = owner;
            ResolvedLookup result = presenter.pendingResult;
            // The first call sets isSticky, so repeats do nothing until it is cleared again, as
            // kind 0 does for the current magnifier; an empty pending list also launches nothing.
            if (result != null && !presenter.isSticky && !result.pending.isEmpty()) {
                presenter.isSticky = true;
                MagnifierController session = this.session;
                // Loading shows before the task starts, and the launched Job is kept in
                // presenter.job so kind 0 can cancel it.
                session.setLoading(true);
                presenter.job = CoroutineBuilders.launch(
                        presenter.scope,
                        null, null, new ResumableTask(presenter, result, session, null, 10), 3);
            }
            return unit;
        }
        }
    }
}
