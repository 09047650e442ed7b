package unnamed;

import java.util.function.IntPredicate;

/**
 * Code-point tests; kind 0 matches Chinese, Japanese and Korean script, which is not set in italics.
 */
public final class CodePointPredicate implements IntPredicate {
    public final int kind;

    public CodePointPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(int codePoint) {
        Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL;
    }
}
