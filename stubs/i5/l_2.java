// Stand-in for kotlin.text.StringsKt (its ___StringsKt part) under the shrunk name i5.l_2.
package i5;

import kotlin.text.StringsKt;

public final class l_2 {
    /** take(text, n) */
    public static String Q0(int n, String text) {
        return StringsKt.take(text, n);
    }
}
