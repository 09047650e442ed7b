/*
 * Exposes a camera's dynamic range profiles, its supported ranges, and the profiles compatible
 * with a given range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface CameraDynamicRangeSource {
    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getCompatibleProfiles(DynamicRangeValue range);

    Set getSupportedRanges();
}
