/*
 * Dynamic-range source that supports only the standard range: it reports a one-element set and
 * offers no profiles object.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeSupport implements CameraDynamicRangeSource {
   public static final MultiRoleHolder PROFILE_SETTINGS = new MultiRoleHolder(6, new DynamicRangeSupport());
   public static final Set SUPPORTED;

    static {
      SUPPORTED = Collections.singleton(DynamicRangeValue.STANDARD);
   }

   @Override
   public final Set getCompatibleProfiles(DynamicRangeValue range) {
      boolean supported;
      if (DynamicRangeValue.STANDARD.equals(range)) {
         supported = true;
      } else {
         supported = false;
      }

      StringBuilder message = new StringBuilder("DynamicRange is not supported: ");
      message.append(range);
      // Any range other than STANDARD fails the check with a message naming that range; otherwise
      // the shared single-element set is returned.
      ArgumentChecks.check(message.toString(), supported);
      return SUPPORTED;
   }

   @Override
   public final DynamicRangeProfiles getDynamicRangeProfiles() {
      // No profiles object exists for this source, so callers always get null.
      return null;
   }

   @Override
   public final Set getSupportedRanges() {
      return SUPPORTED;
   }
}
