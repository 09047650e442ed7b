// Stands in for androidx.core.view.ViewCompat (R8 name qs3): c(view, listener) =
// setOnApplyWindowInsetsListener.
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class qs3 {
    public static void c(View view, g42 listener) {
        if (listener == null) {
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> listener.D(v, new jw3(insets)).insets);
    }
}
