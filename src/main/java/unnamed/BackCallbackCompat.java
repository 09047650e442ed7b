/*
 * Thin helpers over Android's OnBackInvokedDispatcher: they look up a view's dispatcher, wrap a
 * Runnable as a back callback, and register or unregister that callback. The register and
 * unregister helpers take Object and cast it, so callers must pass a real dispatcher and callback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {

    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable onBack) {
        Objects.requireNonNull(onBack);
        return new RunnableCallback(3, onBack);
    }

    /**
     * Priority 1000000 is well above PRIORITY_DEFAULT (0), so this callback is invoked ahead of
     * callbacks registered at default priority.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
