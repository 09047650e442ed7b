package unnamed;

import com.lorvirix.CaptureService;

import kotlin.Unit;

/**
 * The capture chip's callback into the service (Controller keeps it): kind 0 brings the controls
 * and the notification in line with the chip, kind 1 shows the message it is given on the chip's
 * status line.
 */
public final class CallbackAction implements ClickAction2 {
    public final int kind;
    public final CaptureService service;

    public CallbackAction(CaptureService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                this.service.refreshControlsUi();
                return Unit.INSTANCE;
            default:
                this.service.showStatusMessage(String.valueOf(obj));
                return Unit.INSTANCE;
        }
    }
}
