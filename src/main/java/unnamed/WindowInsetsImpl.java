package unnamed;

import android.view.WindowInsets;

/**
 * Adds nothing to WindowInsetsBase and only forwards both arguments.
 */
public class WindowInsetsImpl extends WindowInsetsBase {
    public WindowInsetsImpl(WindowInsetsWrapper windowInsetsWrapper, WindowInsets windowInsets) {
        super(windowInsetsWrapper, windowInsets);
    }
}
