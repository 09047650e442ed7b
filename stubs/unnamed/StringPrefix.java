// Stand-in for kotlin.text.StringsKt.startsWith(String, String, ignoreCase) under the shrunk name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class StringPrefix {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
