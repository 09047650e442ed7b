// Stand-in for kotlin.text.CharsKt.isWhitespace under the name the code uses (CharUtil2.isWordChar).
package unnamed;

public final class CharUtil {
    public static boolean isWordChar(char ch) {
        return CharUtil2.isWordChar(ch);
    }
}
