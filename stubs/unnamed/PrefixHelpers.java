// Stand-in for kotlin.text.StringsKt.startsWith(String, String, Boolean) under the name the code uses.
package unnamed;

public final class PrefixHelpers {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
