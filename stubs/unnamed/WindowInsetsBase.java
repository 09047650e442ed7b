// Stand-in for androidx.core.view.WindowInsetsCompat.Impl30 (package-private in androidx.core) as the code's copy
// of Impl31 (WindowInsetsImpl) extends it: the compat object and the platform insets it was made from.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBase {
    public final WindowInsetsWrapper host;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(WindowInsetsWrapper host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }
}
