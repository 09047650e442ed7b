// Stands in for datatransport's runtime Logging under the name and argument order the code uses.
package unnamed;

import com.google.android.datatransport.runtime.logging.Logging;

public final class TransportLog {
    public static void debug(Object arg, String tag, String format) {
        Logging.d(tag, format, arg);
    }
}
