// Stand-in for R8's string-concatenation outline under the name the code uses.
package unnamed;

public final class Strings {
    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static boolean endsWith(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }
}
