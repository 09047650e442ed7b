// Stands in for CameraX's TargetUtils (camera-core, not served): names the use-case bits of a target set.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceTargets {
    public static String describe(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0)
            names.add("PREVIEW");
        if ((targets & 4) != 0)
            names.add("IMAGE_CAPTURE");
        if ((targets & 2) != 0)
            names.add("VIDEO_CAPTURE");
        return String.join("|", names);
    }
}
