// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35: the real controller picks its API 35 form itself.
package unnamed;

import android.view.Window;

public final class Api35Builder extends Builder {
    public Api35Builder(Window window, DecorViewWrapper wrapper, int kind) {
        super(window, wrapper, kind);
    }
}
