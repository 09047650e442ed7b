// Stands in for androidx.core.view.WindowInsetsCompat (R8 name jw3), wrapping the real one:
// a = its impl, b = CONSUMED, d = getSystemWindowInsetTop, f(insets, view) = toWindowInsetsCompat.
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public final class jw3 {
    public static final jw3 b = new jw3(WindowInsetsCompat.CONSUMED);
    public final gw3 a;
    public final WindowInsetsCompat insets;

    public jw3(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new gw3(insets);
    }

    public final int d() {
        return this.insets.getSystemWindowInsetTop();
    }

    public static jw3 f(WindowInsets insets, View view) {
        return new jw3(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
