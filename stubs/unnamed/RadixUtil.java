// Stand-in for kotlin.text.CharsKt.checkRadix under the name the code uses.
package unnamed;

import kotlin.text.CharsKt;

public final class RadixUtil {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
