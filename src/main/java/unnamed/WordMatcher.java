package unnamed;

/**
 * Keeps the word entries whose word is the looked-up word.
 */
public final class WordMatcher implements ClickAction2 {
    public final String lookup;
    public final int kind;

    public WordMatcher(String lookup, int kind) {
        this.lookup = lookup;
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        return Boolean.valueOf(this.lookup.equals(((WordEntry3) obj).word));
    }
}
