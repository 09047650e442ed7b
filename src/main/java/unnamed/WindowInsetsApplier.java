/*
 * Window-insets listener that wraps incoming insets as an InsetsSnapshot, passes it to the
 * InsetsListener and returns the listener's result as platform insets. Below API 30 it also
 * dispatches the raw insets through ViewListeners and compares them with the last snapshot: an
 * unchanged snapshot returns at once, while a changed one is stored and followed by
 * requestApplyInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {

    public final View view;
    public final InsetsListener insetsListener;
    public InsetsSnapshot lastInsets;


    public WindowInsetsApplier(View view, InsetsListener insetsListener) {
        this.view = view;
        this.insetsListener = insetsListener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsSnapshot compat = InsetsSnapshot.fromWindowInsets(insets, v);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsSnapshot insetsCompat;
        if (sdkInt < 30) {

            ViewListeners.dispatchInsets(insets, view);
            if (compat.equals(lastInsets)) {
                insetsCompat = insetsListener.onApplyInsets(v, compat);
                return insetsCompat.toWindowInsets();
            }

        }

        // From API 30 on, the snapshot is stored on every call but never compared.
        lastInsets = compat;
        insetsCompat = insetsListener.onApplyInsets(v, compat);
        if (sdkInt >= 30) {
            return insetsCompat.toWindowInsets();
        }
        WeakHashMap viewStates = ViewSupport.viewStates;
        v.requestApplyInsets();
        return insetsCompat.toWindowInsets();
    }
}
