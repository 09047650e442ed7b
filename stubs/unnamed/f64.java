// Stand-in for okhttp3's shrunk Util holder (f64.a = Util.UTC, the GMT time zone) under the name the code uses.
package unnamed;

import java.util.TimeZone;

public final class f64 {
    public static final TimeZone a = TimeZone.getTimeZone("GMT");
}
