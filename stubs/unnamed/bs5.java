// Stands in for CameraX's Logger (R8 name bs5; CameraX is not served here): a = d, b = e (error),
// e = w; each hands on to android.util.Log.
package unnamed;

import android.util.Log;

public final class bs5 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
