/*
 * Suspend callback whose kind, fixed at construction, picks one of three reactions on a
 * DetachedResultController: kind 0 forwards overlay events and tracks a busy flag, kind 1 posts
 * settled results to the presenter, and any other kind stops or restarts capture. Every branch
 * returns Unit.
 */
package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.model.TranslationLangContext;

public final class TranslationFlowCollector implements SuspendFunction {
    public final int kind;
    public final DetachedResultController controller;

    public TranslationFlowCollector(DetachedResultController detachedResultController, int i) {
        this.kind = i;
        this.controller = detachedResultController;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object p0, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        DetachedResultController detachedResultController = this.controller;
        switch (i) {
            case 0: {
                OverlayEvent event = (OverlayEvent) p0;
                detachedResultController.resultPresenter.handleEvent(event);
                // Busy means the event is an OverlayBusyEvent or OverlayLoadingEvent; every other
                // event type clears it.
                boolean busy = event instanceof OverlayBusyEvent || event instanceof OverlayLoadingEvent;
                // The listener fires only on a change, so two busy events in a row notify once.
                if (detachedResultController.busy != busy) {
                    detachedResultController.busy = busy;
                    BusyListener listener = detachedResultController.busyListener;
                    if (listener != null) {
                        listener.onBusyChanged();
                    }
                }
                return unit;
            }
            case 1: {
                SettledBase settled = (SettledBase) p0;
                ResultPresenter presenter = detachedResultController.resultPresenter;
                // The getClass calls throw NullPointerException for a null presenter or result
                // before anything is posted.
                presenter.getClass();
                settled.getClass();
                presenter.results.post(settled);
                return unit;
            }
            default: {
                TranslationLangContext context = (TranslationLangContext) p0;
                CaptureService service = detachedResultController.captureService;
                // Without a capture service the controller stops and dismisses itself, running
                // stopAction before dismiss.
                if (service == null) {
                    detachedResultController.stopAction.run();
                    detachedResultController.dismiss();
                } else {
                    StateHolder state = service.state;
                    state.getClass();
                    // State is set idle and both tasks are cancelled before the overlay is shown
                    // and capture resumes.
                    state.update(null, IdleState.INSTANCE);
                    service.captureTask.cancel();
                    service.translateTask.cancel();
                    // The overlay request is built from the app context, the current settings and
                    // the service's region for this controller's sessionKey.
                    OverlayLauncher.show(detachedResultController.overlayHost, OverlayRequests.create(detachedResultController.appContext, detachedResultController.settings.current(), service.regionFor(detachedResultController.sessionKey)), false, null, null, null, 30);
                    service.resumeCapture();
                }
                return unit;
            }
        }
    }
}
