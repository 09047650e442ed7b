// Stand-in for kotlin.text.StringsKt.endsWith(String, String, boolean) under the name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class SuffixUtil {
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
