package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

public final class ViewUtil {
    /** Hides the given system bar types on the view's window too; null leaves the bars alone. */
    public static void applyInsetTypes(View view, Integer types) {
        if (types == null || types.intValue() == 0 || Build.VERSION.SDK_INT < 30) {
            return;
        }
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(types.intValue());
        }
    }

    /** applyInsetTypes under the name the detached window's IME mode calls it. */
    public static void applyStyle(View view, Integer types) {
        applyInsetTypes(view, types);
    }
}
