// Stand-in for kotlin.text.StringsKt in the code's package; members hand on to it.
package unnamed;

public final class StringUtilsKt {
    public static boolean isNullOrBlank(CharSequence charSequence) {
        return kotlin.text.StringsKt.isBlank(charSequence == null ? "" : charSequence);
    }

    public static CharSequence trim(CharSequence charSequence) {
        return kotlin.text.StringsKt.trim(charSequence);
    }

    public static String trimEnd(String str, char... chars) {
        return kotlin.text.StringsKt.trimEnd(str, chars);
    }
}
