// Stands in for CameraX's DeviceQuirks observer lambda (kind 5 of a merged class):
// quirkSettings -> sQuirks = new Quirks(DeviceQuirksLoader.loadQuirks(quirkSettings)). CameraX's device
// database is not served here and this host has no camera, so the loaded quirk list is empty.
package unnamed;

import java.util.ArrayList;

public final class LimitPolicy {
    public final int kind;

    public LimitPolicy(int kind) {
        this.kind = kind;
    }

    public void accept(Object quirkSettings) {
        ServiceInitializer.sharedState = new CameraCapabilities2(new ArrayList());
    }
}
