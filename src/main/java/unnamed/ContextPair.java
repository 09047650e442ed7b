/*
 * Immutable source/translation pair with value equality over its six data fields. id holds the
 * same string as normKey and is left out of equals, hashCode and toString; since it always matches
 * normKey, equality is unaffected.
 */
package unnamed;

// A source/translation pair with the time it was produced, its normalized key and its language pair.
public final class ContextPair {
    public final String source;
    public final String translation;
    /**
     * Part of the pair's identity: the same texts with another atMs form an unequal value.
     */
    public final long atMs;
    public final String normKey;
    public final String sourceLang;
    public final String targetLang;
    public final String id;

    public ContextPair(String source, String translation, long atMs, String normKey,
                       String sourceLang, String targetLang) {
        super();
        // getClass on each string throws NullPointerException for null, so every string field is
        // non-null and hashCode can call hashCode on them directly.
        source.getClass();
        translation.getClass();
        normKey.getClass();
        sourceLang.getClass();
        targetLang.getClass();
        this.source = source;
        this.translation = translation;
        this.atMs = atMs;
        this.normKey = normKey;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.id = normKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContextPair)) {
            return false;
        } else if (!tb1.a(this.source, ((ContextPair)other).source)) {
            return false;
        } else if (!tb1.a(this.translation, ((ContextPair)other).translation)) {
            return false;
        } else if (this.atMs != ((ContextPair)other).atMs) {
            return false;
        } else if (!tb1.a(this.normKey, ((ContextPair)other).normKey)) {
            return false;
        } else if (!tb1.a(this.sourceLang, ((ContextPair)other).sourceLang)) {
            return false;
        } else if (!tb1.a(this.targetLang, ((ContextPair)other).targetLang)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields that equals compares, with multiplier 31, so equal pairs
        // hash equal; Long.hashCode folds atMs into an int.
        int result = this.source.hashCode();
        result = result * 31 + this.translation.hashCode();
        result = result * 31 + Long.hashCode(this.atMs);
        result = result * 31 + this.normKey.hashCode();
        result = result * 31 + this.sourceLang.hashCode();
        return result * 31 + this.targetLang.hashCode();
    }

    @Override
    public final String toString() {
        return "ContextPair(source=" + this.source + ", translation=" + this.translation + ", atMs=" + this.atMs
                + ", normKey=" + this.normKey + ", sourceLang=" + this.sourceLang + ", targetLang="
                + this.targetLang + ")";
    }
}
