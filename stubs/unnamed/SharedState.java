// Stands in for CameraX's QuirkSettings (androidx.camera.core.impl), under the name the copied
// QuirkSettingsHolder (SharedStateHolder) uses: whether quirks apply when the device has them, and
// the quirk classes forced on and forced off.
package unnamed;

import java.util.Set;

public final class SharedState {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public SharedState(boolean enabledWhenDeviceHasQuirk, Set forceEnabledQuirks, Set forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        this.forceEnabledQuirks = forceEnabledQuirks;
        this.forceDisabledQuirks = forceDisabledQuirks;
    }
}
