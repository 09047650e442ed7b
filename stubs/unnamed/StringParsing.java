// Stand-in for Kotlin's StringsKt number parsing (toIntOrNull) under the name the code uses.
package unnamed;

import kotlin.text.StringsKt;

public final class StringParsing {
    public static Integer toIntOrNull(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
