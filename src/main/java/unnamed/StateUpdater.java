/*
 * Transformer that writes OneShotOverlayData into a shared state cell. If the current state is a
 * TranslatingState, it is replaced by a copy carrying the overlay data; any other state is written
 * back unchanged. Both switch branches run this same update, so mode does not change the outcome,
 * and the call returns Unit.
 */
package unnamed;

import com.lorvirix.CaptureService;

public final class StateUpdater implements Transformer {
    public final int mode;
    public final StateCell state;

    public StateUpdater(StateCell stateCell, int i) {
        this.mode = i;
        this.state = stateCell;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.mode) {
            case 0: {
                boolean updated;
                StateCell stateCell = this.state;
                // obj must be a OneShotOverlayData and the cell a StateFlowCell, otherwise the
                // casts throw ClassCastException.
                OneShotOverlayData overlayData = (OneShotOverlayData) obj;
                CaptureService captureService = CaptureService.instance;
                do {
                    StateFlowCell flow = (StateFlowCell) stateCell;
                    Object value = flow.getValue();
                    BaseResult captureState = (BaseResult) value;
                    TranslatingState translating = captureState instanceof TranslatingState ? (TranslatingState) captureState : null;
                    if (translating != null) {
                        captureState = TranslatingState.withOverlayData(translating, overlayData);
                    }
                    // compareAndSet fails if another writer replaced the value after it was read.
                    // The loop then rereads it, so the overlay data lands on the newest state
                    // instead of overwriting a concurrent change.
                    updated = flow.compareAndSet(value, captureState);
                } while (!updated);
                return Unit.INSTANCE;
            }
            default: {
                boolean updated;
                StateCell stateCell = this.state;
                OneShotOverlayData overlayData = (OneShotOverlayData) obj;
                CaptureService captureService = CaptureService.instance;
                do {
                    StateFlowCell flow = (StateFlowCell) stateCell;
                    Object value = flow.getValue();
                    BaseResult captureState = (BaseResult) value;
                    TranslatingState translating = captureState instanceof TranslatingState ? (TranslatingState) captureState : null;
                    if (translating != null) {
                        captureState = TranslatingState.withOverlayData(translating, overlayData);
                    }
                    updated = flow.compareAndSet(value, captureState);
                } while (!updated);
                return Unit.INSTANCE;
            }
        }
    }
}
