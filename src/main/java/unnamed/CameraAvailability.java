/*
 * Reports whether the device has a rear-facing camera by reading the lens facing of every camera
 * the camera service lists. If listing or reading throws, it uses the package manager's camera
 * feature flag instead. If no camera service is available, it returns false.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

public abstract class CameraAvailability {
   public static boolean hasBackCamera(Context context) {
      Object systemService = context.getSystemService("camera");
      CameraManager manager;
      // A result other than a CameraManager, including null, leaves manager null, so the method
      // returns false without checking the feature flag.
      if (systemService instanceof CameraManager) {
         manager = (CameraManager) systemService;
      } else {
         manager = null;
      }

      if (manager != null) {
         try {
            String[] cameraIdList = manager.getCameraIdList();
            for (String id : cameraIdList) {
               Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
               // 1 is CameraCharacteristics.LENS_FACING_BACK
               if (facing != null && facing.intValue() == 1) {
                  // The first rear-facing lens ends the search, and later cameras are not queried.
                  return true;
               }
            }
         } catch (Exception e) {
            Log.w("CameraAvailability", "camera enumeration failed; falling back to the feature flag", e);
            // This fallback runs only after an exception, so a device whose cameras list normally
            // but has no rear lens still gets false rather than the flag.
            return context.getPackageManager().hasSystemFeature("android.hardware.camera");
         }
      }

      // Reached when no camera reports a back-facing lens, including when the ID list is empty.
      return false;
   }
}
