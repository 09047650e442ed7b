// Stand-in for kotlin.text.CharsKt under the name the code uses; members hand on to it.
package unnamed;

import kotlin.text.CharsKt;

public final class CharChecks {
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
