package unnamed;

import android.content.Context;

/**
 * A start-up step of the application, run after the backends' warm-up is launched; nothing in
 * the code shows its work.
 */
public final class StartupHooks {
    public static void install(Context context) {
    }
}
