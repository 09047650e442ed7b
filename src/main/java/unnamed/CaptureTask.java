/*
 * Deferred action whose a() runs one capture-service operation on the integer argument, chosen by
 * mode. Mode 0 records a preferred display and refreshes the open picker, and mode 1 closes a live
 * session or popup with that id. Every other mode returns a frame source. Each step reads
 * CaptureService.instance afresh and skips its work when the service is absent. Overlay work goes
 * to the modern backend only when legacy is not forced and the SDK level is at least 30.
 */
package unnamed;

import android.os.Build;

import com.lorvirix.CaptureService;

import java.lang.ref.Reference;

public final class CaptureTask implements ey0 {
   public final int mode;
   public final int argument;

   /**
    * Parameters arrive as (argument, mode), the reverse of the field order.
    */
   public CaptureTask(int argument, int mode) {
      super();
      this.mode = mode;
      this.argument = argument;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0: {
            CaptureService service = CaptureService.instance;
            if (service != null) {
               service.setPreferredDisplay(this.argument);
            }

            // The picker is held through a Reference, so get() can return null once it is cleared,
            // and then the refresh is skipped.
            Reference pickerRef = DisplayPicker.current;
            if (pickerRef != null) {
               DisplayPicker picker = (DisplayPicker)pickerRef.get();
               if (picker != null) {
                  picker.refresh();
               }
            }

            return tp3.a;
         }
         case 1: {
            CaptureService service = CaptureService.instance;
            if (service != null) {
               // A live session registered under the id takes precedence; the popup path runs only
               // when there is none.
               LiveSession dn = (LiveSession)service.liveModes.get(this.argument);
               if (dn != null) {
                  dn.dismiss();
               } else {
                  // When the chosen backend has no popup controller, the dismissal is skipped.
                  PopupController2 popups = (!OverlaySettings.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernOverlayBackend.INSTANCE : LegacyOverlayBackend.INSTANCE).popupController();
                  if (popups != null) {
                     popups.dismissPopup(this.argument);
                  }
               }
            }

            return tp3.a;
         }
         case 2: {
            FrameSource source = null;
            // Only the primary display may use the active capture session.
            if (this.argument == 0) {
               CaptureService service = CaptureService.instance;
               if (service != null) {
                  CaptureSession session = service.captureSession();
                  // The OCR source is returned only for display 0 with a session that has consent
                  // and a non-null ocr(); every other case falls through to the backend's frame
                  // source.
                  if (session != null && session.hasConsent()) {
                     CaptureService current = CaptureService.instance;
                     OcrFrameSource ocr;
                     if (current != null) {
                        ocr = current.ocr();
                     } else {
                        ocr = null;
                     }

                     if (ocr != null) {
                        source = ocr;
                     }

                     if (source != null) {
                        return source;
                     }
                  }
               }
            }

            source = (!OverlaySettings.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernOverlayBackend.INSTANCE : LegacyOverlayBackend.INSTANCE).frameSource();
            return source;
         }
         default: {
            FrameSource source = null;
            if (this.argument == 0) {
               CaptureService service = CaptureService.instance;
               if (service != null) {
                  CaptureSession session = service.captureSession();
                  if (session != null && session.hasConsent()) {
                     CaptureService current = CaptureService.instance;
                     OcrFrameSource ocr;
                     if (current != null) {
                        ocr = current.ocr();
                     } else {
                        ocr = null;
                     }

                     if (ocr != null) {
                        source = ocr;
                     }

                     if (source != null) {
                        return source;
                     }
                  }
               }
            }

            source = (!OverlaySettings.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernOverlayBackend.INSTANCE : LegacyOverlayBackend.INSTANCE).frameSource();
            return source;
         }
      }
   }
}
