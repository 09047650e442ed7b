// Stand-in for kotlin.text.StringsKt (its __StringsJVMKt part) under the shrunk name i5.k_2.
package i5;

import kotlin.text.StringsKt;

public final class k_2 {
    /** isBlank */
    public static boolean u0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
