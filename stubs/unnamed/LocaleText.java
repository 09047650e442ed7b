// Stand-in for kotlin.text.StringsKt (String.lowercase(Locale)) under the name the code uses; hands on to it.
package unnamed;

import java.util.Locale;

public final class LocaleText {
    /** The first locale is only null-checked, as the shrunk call passes it twice; lowering uses the second. */
    public static String toLowerCase(Locale locale, String str, Locale locale2) {
        locale.getClass();
        return str.toLowerCase(locale2);
    }
}
