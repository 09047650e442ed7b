// Stand-in for androidx.core.view.WindowInsetsCompat as the code's copies of its Impl classes (WindowInsetsBase,
// WindowInsetsImpl) hold it: the platform insets it wraps.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper {
    public final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }
}
