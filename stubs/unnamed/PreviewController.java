// Stands in for CameraX's camera2 implementation that tracks use-case attachment (camera-camera2, not served).
package unnamed;

import android.util.Log;
import java.util.LinkedHashMap;

public class PreviewController {
    public HttpRequest request;
    public final Registry registry = new Registry();

    public static String keyOf(HttpRequest request) {
        return request.key;
    }

    public void log(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    public void refresh() {
    }

    public static final class Registry {
        public final Object entries = new LinkedHashMap<String, UseCaseState>();

        public boolean isSupported(String key) {
            return ((LinkedHashMap) entries).containsKey(key);
        }
    }
}
