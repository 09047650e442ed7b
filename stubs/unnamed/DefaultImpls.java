// Stand-in for kotlin.text.StringsKt.startsWith under the name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class DefaultImpls {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
