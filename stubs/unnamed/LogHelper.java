// Stand-in for the R8-outlined Log.w(tag, prefix + message) call under the name the code uses.
package unnamed;

import android.util.Log;

public final class LogHelper {
    public static int log(String prefix, String message, String tag) {
        return Log.w(tag, prefix + message);
    }
}
