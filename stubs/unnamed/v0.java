// Stand-in for androidx.core's ContextCompat API 34 helpers (R8 name v0): the context's device id and a context for another device.
package unnamed;

import android.content.Context;

public final class v0 {
    public static int g(Context context) {
        return context.getDeviceId();
    }

    public static Context a(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
