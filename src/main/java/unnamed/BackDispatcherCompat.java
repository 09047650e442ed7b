package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Registers back callbacks with a window's dispatcher (API 33 and later). */
public final class BackDispatcherCompat {
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
