// Stand-in for kotlin.text.CharsKt.isWhitespace under the name the code uses.
package unnamed;

import kotlin.text.CharsKt;

public final class CharClasses {
    public static boolean isIgnorable(char c) {
        return CharsKt.isWhitespace(c);
    }
}
