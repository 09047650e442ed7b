/*
 * Runs one action on a CaptureService: kind 0 calls stopCapture and any other kind calls
 * hideOverlay. The kind is fixed at construction, so a given instance does the same thing every
 * time it is posted or run.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

import r2.ServiceLogger;

public final class CaptureServiceTask implements Runnable {
    public final int kind;
    public final CaptureService service;

    public CaptureServiceTask(CaptureService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CaptureService service = this.service;

        switch (kind) {
            case 0: {
                CaptureService current = CaptureService.instance;
                cf.j("this$0", service);
                service.stopCapture();
                break;
            }
            default: {
                ServiceLogger logger = LorviRixAccessibilityService.logger;
                cf.j("$svc", service);
                service.hideOverlay();
                break;
            }
        }
    }
}
