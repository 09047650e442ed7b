package unnamed;

import android.util.Log;

import java.io.IOException;

/**
 * Logging for failed cloud warm-up requests.
 */
public abstract class CloudWarmLogger {

    /**
     * Only the exception's class name is logged, at info level.
     */
    public static void logWarmFailure(HttpCall call, IOException e) {
        Log.i("PtCloud", "warm failed (" + e.getClass().getSimpleName() + ")");
    }
}
