// Stand-in for kotlin.text.StringsKt.take(String, int) under the name the code uses (count first).
package text;

import kotlin.text.StringsKt;

public final class Prefixes {
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
