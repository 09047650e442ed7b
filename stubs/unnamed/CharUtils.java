// Stand-in for kotlin.text.CharsKt.isWhitespace under the name the code uses (CharUtil2.isWordChar).
package unnamed;

public final class CharUtils {
    public static boolean isWordChar(char ch) {
        return CharUtil2.isWordChar(ch);
    }
}
