package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.TranslationResultFragment;

import kotlin.Unit;

/**
 * Merged no-argument callbacks of the result screen, by kind. Kind 2 follows a change of the OCR
 * engine: the running capture service reads its live regions again.
 */
public final class EngineChangeCallback implements Supplier {
    public final TranslationResultFragment fragment;
    public final int kind;

    public EngineChangeCallback(TranslationResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CaptureService service = CaptureService.instance;
        if (service != null) {
            service.refreshLiveOverlays();
        }
        return Unit.INSTANCE;
    }
}
