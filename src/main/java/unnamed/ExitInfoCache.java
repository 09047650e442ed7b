package unnamed;

import android.app.ApplicationExitInfo;

public abstract class ExitInfoCache {
    /**
     * Both fields are volatile, so each write is visible across threads; the two are not updated
     * together atomically.
     */
    public static volatile boolean checked;
    public static volatile ApplicationExitInfo exitInfo;
    /**
     * The exit record's reason lets the previous session be restored (set with exitInfo at start).
     */
    public static volatile boolean restorable;
}
