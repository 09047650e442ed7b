// Stand-in for kotlin.text.CharsKt (R8 name f45): a = checkRadix, e = titlecase(char, Locale).
package unnamed;

import java.util.Locale;
import kotlin.text.CharsKt;

public final class f45 {
    public static int a(int radix) {
        return CharsKt.checkRadix(radix);
    }

    public static String e(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }
}
