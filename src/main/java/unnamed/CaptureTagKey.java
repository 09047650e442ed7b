/*
 * Wraps an ArrayMap of tags. EMPTY is one shared instance over an empty map, and toString returns
 * a fixed string whatever the tags hold.
 */
package unnamed;

import android.util.ArrayMap;

public class CaptureTagKey {
   public static final CaptureTagKey EMPTY = new CaptureTagKey(new ArrayMap<>());
   public final ArrayMap tags;

   public CaptureTagKey(ArrayMap tags) {
      this.tags = tags;
   }

   @Override
   public final String toString() {
      return "android.hardware.camera2.CaptureRequest.setTag.CX";
   }
}
