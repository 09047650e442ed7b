package unnamed;

import android.util.Log;

public abstract class AppLog {

    /**
     * Messages at or above this level are logged. DEBUG lets debug, warn and error messages
     * through.
     */
    public static int logLevel = Log.DEBUG;

    public static boolean shouldLog(int level, String tag) {
        // Either condition is enough, so the platform can enable a tag at a level below logLevel.
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    public static void error(String tag, String msg) {
        if (shouldLog(Log.ERROR, tag)) {
            Log.e(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (shouldLog(Log.WARN, tag)) {
            Log.w(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (shouldLog(Log.DEBUG, tag)) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        errorWithCause(tag, msg, throwable);
    }

    public static void errorWithCause(String tag, String msg, Throwable throwable) {
        if (shouldLog(Log.ERROR, tag)) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void warnWithCause(String tag, String msg, Throwable throwable) {
        if (shouldLog(Log.WARN, tag)) {
            Log.w(tag, msg, throwable);
        }
    }
}
