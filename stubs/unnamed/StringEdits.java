// Stand-in for Kotlin's StringsKt.removePrefix/removeSuffix under the name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class StringEdits {
    public static String removePrefix(String value, String prefix) {
        return StringsKt.removePrefix(value, prefix);
    }

    public static String removeSuffix(String value, String suffix) {
        return StringsKt.removeSuffix(value, suffix);
    }
}
