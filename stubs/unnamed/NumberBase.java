// Stand-in for kotlin.text's ScreenFloatValueRegEx check inside String.toFloatOrNull under the name the code uses:
// whether the text is a valid floating-point literal.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberBase {
    public static boolean isDecimal(String text) {
        return StringsKt.toFloatOrNull(text) != null;
    }
}
