// Stand-in for kotlin.text.CharsKt.isLetterOrDigit under the name the code uses.
package unnamed;

public final class CharUtil {
    public static boolean isWordChar(char ch) {
        return Character.isLetterOrDigit(ch);
    }
}
