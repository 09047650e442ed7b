/*
 * Turns off window animations: one helper overrides an activity's transition with zero enter and
 * exit animations, and the other stops layout params from animating window moves.
 */
package unnamed;

import android.view.WindowManager;

import com.lorvirix.MainActivity;

public abstract class WindowUtils {

    public static void disableActivityTransition(MainActivity activity) {
        activity.overrideActivityTransition(0, 0, 0);
    }

    public static void disableMoveAnimation(WindowManager.LayoutParams params) {
        params.setCanPlayMoveAnimation(false);
    }

}
