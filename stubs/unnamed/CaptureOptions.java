// Stands in for CameraX's capture request options (CaptureRequestOptions, and the CaptureConfig option
// ids such as FRAME_RATE_RANGE; CameraX is not served here): an option id to value map.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptureOptions {
    public static final Object FRAME_RATE_RANGE = "camerax.core.captureConfig.resolvedFrameRate";

    public final Map options;

    public CaptureOptions(Map options) {
        this.options = new LinkedHashMap(options);
    }
}
