/*
 * Static helpers for Android's OnBackInvokedDispatcher, which is available from API 33. A back
 * callback can be registered at overlay priority or default priority, a sheet callback at default
 * priority, and an object can be cast to OnBackInvokedCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat2 {
    public static OnBackInvokedCallback asCallback(Object callback) {
        // Throws ClassCastException when the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    public static void registerOverlayPriority(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        // 1000000 is the platform's PRIORITY_OVERLAY value.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }

    public static void registerSheetCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, SheetBackCallback sheetBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, sheetBackCallback);
    }

    public static void registerDefaultPriority(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backCallback);
    }
}
