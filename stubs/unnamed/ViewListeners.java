// Stands in for androidx.core.view.ViewCompat under the name the code uses:
// setInsetsListener(view, listener) and setOnApplyInsets(view, listener) = setOnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewListeners {
    public static void setInsetsListener(View view, g42 listener) {
        qs3.c(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setOnApplyInsets(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener == null ? null : listener::onApplyInsets);
    }
}
