// Stand-in for kotlin.text.StringsKt.padStart(String, length, '0') under the name the code uses (arguments swapped by R8).
package unnamed;

import kotlin.text.StringsKt;

public final class TextPadding {
    public static String padStart(int length, String str) {
        return StringsKt.padStart(str, length, '0');
    }
}
