package app.shape;

import android.content.Context;

import unnamed.DisplayInfo;

/**
 * DisplayInfo's single-screen check under the name the overlay menus use.
 */
public final class CipherSuiteRegistry {
    public static boolean isSingleDisplay(Context context) {
        return DisplayInfo.isSingleScreen(context);
    }
}
