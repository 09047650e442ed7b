// Stand-in for kotlin.text.StringsKt (startsWith, replace) and Intrinsics.areEqual under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StarText {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean isMatch(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
