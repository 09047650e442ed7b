/*
 * Supplies camcorder profiles by camera id and quality, and reports whether one exists.
 */
package unnamed;

import android.media.CamcorderProfile;

public interface CamcorderProfileProvider {
   CamcorderProfile getCamcorderProfile(int cameraId, int quality);

   boolean hasProfile(int cameraId, int quality);
}
