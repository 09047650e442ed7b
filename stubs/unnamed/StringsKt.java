// Stand-in for kotlin.text.StringsKt in the code's package (some calls use R8 member names); members hand on to it.
package unnamed;

public final class StringsKt {
    public static boolean C(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
