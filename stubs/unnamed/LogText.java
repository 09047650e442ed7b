// Stand-in for R8's outlined log-message helpers under the name the code uses.
package unnamed;

import android.util.Log;

public final class LogText {
    public static void logJoined(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    public static StringBuilder startBuilder(String prefix, int value, String name, String middle, String suffix) {
        return new StringBuilder(prefix).append(name).append(middle).append(value).append(suffix);
    }

    public static void appendPair(StringBuilder sb, int first, String middle, int second, String suffix) {
        sb.append(first).append(middle).append(second).append(suffix);
    }
}
