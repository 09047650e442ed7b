/*
 * Deferred action for a CapturePillController whose mode is fixed by the constructor used: the
 * (provenance, text, controller) form sets mode 0, which retranslates when both provenance and
 * text are non-null; the (controller, provenance, text) form sets mode 1, which launches a
 * CaptureLaunchBlock on the controller's scope when a CaptureService instance exists. Both modes
 * return tp3.a.
 */
package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.model.OcrProvenance;

public final class OcrProvenanceTask implements ey0 {
    public final int mode;
    public final OcrProvenance provenance;
    public final String text;
    public final CapturePillController owner;

    public OcrProvenanceTask(OcrProvenance ocrProvenance, String str, CapturePillController capturePillController) {
        this.mode = 0;
        this.provenance = ocrProvenance;
        this.text = str;
        this.owner = capturePillController;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                OcrProvenance ocrProvenance = this.provenance;
                String str = this.text;
                // A missing provenance or text skips the retranslation but still returns tp3.a.
                if (!(ocrProvenance == null || str == null)) {
                    owner.retranslate(ocrProvenance, str);
                }
                return tp3.a;
            default:
                CapturePillController owner = this.owner;
                CaptureService service = CaptureService.instance;
                CaptureService service1 = CaptureService.instance;
                // The static instance is read into a local before the check, so the launch uses
                // the same service that passed the null test; with no service nothing is launched.
                if (service1 != null) {
                    vz4.c(owner.scope, null, null, new CaptureLaunchBlock(owner, service1, provenance, true, text, null, 2), 3);
                }
                return tp3.a;
        }
    }

    public OcrProvenanceTask(CapturePillController capturePillController, OcrProvenance ocrProvenance, String str) {
        this.mode = 1;
        this.owner = capturePillController;
        this.provenance = ocrProvenance;
        this.text = str;
    }
}
