package unnamed;

import android.content.Context;

/**
 * DisplayInfo's single-screen check under the name MainActivityEffectHandler uses.
 */
public final class ScreenChecks {
    public static boolean isSingleScreen(Context context) {
        return DisplayInfo.isSingleScreen(context);
    }
}
