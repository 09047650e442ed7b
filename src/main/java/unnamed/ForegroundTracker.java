/*
 * Stores the foreground flag on MainActivity. Only when the flag actually changes does it log and
 * notify the running CaptureService, calling updateForegroundState, onLiveSurfaceChanged and then
 * reconcileLiveModes2 with a reason string.
 */
package unnamed;

import android.util.Log;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;

public abstract class ForegroundTracker {
   public static void setInForeground(boolean foreground) {
      if (MainActivity.isInForeground == foreground) {
         return;
      }
      MainActivity.isInForeground = foreground;
      Log.d("CaptureService", "MainActivity.isInForeground = " + foreground);
      // The static instance is re-read before each call, so a service set or cleared between calls
      // is seen, and any call is skipped while the instance is null.
      CaptureService svc = CaptureService.instance;
      svc = CaptureService.instance;
      if (svc != null) {
         svc.updateForegroundState();
      }
      svc = CaptureService.instance;
      if (svc != null) {
         svc.onLiveSurfaceChanged();
      }
      svc = CaptureService.instance;
      if (svc != null) {
         svc.reconcileLiveModes2("isInForeground=" + foreground);
      }
   }
}
