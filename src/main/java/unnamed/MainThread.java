package unnamed;

import android.app.Activity;

import com.lorvirix.LorviRixApplication;

import java.lang.ref.WeakReference;

/**
 * MainThreadPoster under the name some callers use. A block given as a Transformer is posted to the
 * main thread and there gets the resumed activity (LorviRixApplication.instance); with no resumed
 * activity it does not run.
 */
public final class MainThread {
    public static void post(Runnable task) {
        MainThreadPoster.post(task);
    }

    public static void post(Transformer block) {
        MainThreadPoster.post(() -> {
            WeakReference ref = LorviRixApplication.instance;
            Activity activity = ref != null ? (Activity) ref.get() : null;
            if (activity != null) {
                block.transform(activity);
            }
        });
    }
}
