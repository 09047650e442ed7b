// Stand-in for R8's outline of an API 34 call under the name the code uses: WindowManager.LayoutParams.setCanPlayMoveAnimation(false).
package unnamed;

import android.view.WindowManager;

public final class Api34Impl {
    public static void disableMoveAnimation(WindowManager.LayoutParams params) {
        params.setCanPlayMoveAnimation(false);
    }
}
