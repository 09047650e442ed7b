/*
 * Wraps one of two service actions as a no-argument function that returns Unit. The action is
 * chosen by mode. Mode 0 stops the CaptureService. Any other mode refreshes capture after user
 * interaction, but only while the service is capturing. The refresh cancels any pending job,
 * resets the holder, asks the accessibility service to redraw its overlay, and replaces the
 * running capture loop with a fresh CaptureIntervalLoop launched in the holder's scope.
 */
package app.ocr;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Intrinsics;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.CoroutinesKt;
import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class CaptureServiceAction extends Lambda implements Function0 {
    public final int mode;
    public final CaptureService service;
    public CaptureServiceAction(CaptureService service, int mode) {
      super(0);
      this.mode = mode;
      this.service = service;
    }
    @Override
    public final Object invoke() {
      Unit it = Unit.INSTANCE;
      switch (this.mode) {
        case 0:
        runAction();
        return it;
        default:
        runAction();
        return it;
      }
    }
    public final void runAction() {
      int i = this.mode;
      CaptureService service = this.service;
      switch (i) {
        case 0:
        CaptureService captureService = CaptureService.companion;
        service.stop();
        break;
        default:
        CaptureService captureService1 = CaptureService.companion;
        // When capture is not running, a refresh does nothing, so no loop is started as a side
        // effect.
        if (service.isCapturing()) {
          Log.d("CaptureService", "REFRESH: onUserInteraction");
          Job pending = service.holder.pendingJob;
          if (pending != null) {
            // The pending job is cancelled before reset runs on the holder.
            Intrinsics.cancel(pending);
          }
          service.holder.reset();
          LorviRixAccessibilityService accessibilityService = LorviRixAccessibilityService.INSTANCE;
          if (accessibilityService != null) {
            accessibilityService.updateOverlay();
          }
          // The old loop is cancelled before holder.job is overwritten, so it is not left running
          // with nothing referencing it.
          Job job2 = service.holder.job;
          if (job2 != null) {
            Intrinsics.cancel(job2);
          }
          CaptureSession holder = service.holder;
          // Restart the capture loop in the holder's scope
          holder.job = CoroutinesKt.launch(holder.scope, null, new CaptureIntervalLoop(service, null), 3);
        }
        break;
      }
    }
  }
