package unnamed;

import android.content.Context;

/**
 * The application context, kept from the first time the application starts (guarded by
 * INSTANCE).
 */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static Context context;
}
