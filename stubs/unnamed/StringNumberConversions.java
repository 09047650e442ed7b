// Stand-in for kotlin.text.StringsKt's number conversions (StringNumberConversions.kt) under the name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class StringNumberConversions {
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
