// Stand-in for CameraX camera2's DynamicRangesCompat API 33 implementation (CameraX is not served here): the ranges
// come from the device's DynamicRangeProfiles; DynamicRangeValue knows only STANDARD (DynamicRangeProfiles.STANDARD).
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Collections;
import java.util.Set;

public final class DynamicRangeProfilesImpl implements CameraDynamicRangeSource {
    public final DynamicRangeProfiles profiles;

    public DynamicRangeProfilesImpl(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return this.profiles;
    }

    @Override
    public final Set getCompatibleProfiles(DynamicRangeValue range) {
        ArgumentChecks.check("DynamicRange is not supported: " + range, DynamicRangeValue.STANDARD.equals(range) && this.profiles.getSupportedProfiles().contains(DynamicRangeProfiles.STANDARD));
        return Collections.singleton(DynamicRangeValue.STANDARD);
    }

    @Override
    public final Set getSupportedRanges() {
        return this.profiles.getSupportedProfiles().contains(DynamicRangeProfiles.STANDARD) ? Collections.singleton(DynamicRangeValue.STANDARD) : Collections.emptySet();
    }
}
