// Stands in for kotlin.text.StringsKt (R8 name db3): g = toIntOrNull.
package unnamed;

import kotlin.text.StringsKt;

public final class db3 {
    public static Integer g(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
