/*
 * Immutable lookup settings pairing a TextSegmenter with a target language and an optional
 * ChineseVariant, usable as a key through value equality and hashing.
 */
package unnamed;

public final class WordLookupContext {

    public final TextSegmenter engine;

    public final String targetLang;

    public final ChineseVariant targetChineseVariant;

    public WordLookupContext(TextSegmenter engine, String targetLang, ChineseVariant targetChineseVariant) {
        // engine and targetLang fail fast on null through getClass(); targetChineseVariant may be
        // null.
        engine.getClass();
        targetLang.getClass();
        this.engine = engine;
        this.targetLang = targetLang;
        this.targetChineseVariant = targetChineseVariant;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WordLookupContext) {
                WordLookupContext that = (WordLookupContext) other;
                // The variant is compared by reference with ==, so two null variants count as
                // equal.
                if (ObjectChecks.areEqual(this.engine, that.engine) && ObjectChecks.areEqual(this.targetLang, that.targetLang) && this.targetChineseVariant == that.targetChineseVariant) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.engine.hashCode();
        // The hash is (engine * 31 + targetLang) * 31 + variant, with a null variant counting as
        // 0.
        return (result * 31 + this.targetLang.hashCode()) * 31 + (this.targetChineseVariant == null ? 0 : this.targetChineseVariant.hashCode());
    }

    public String toString() {
        return "WordLookupContext(engine=" + this.engine + ", targetLang=" + this.targetLang + ", targetChineseVariant=" + this.targetChineseVariant + ")";
    }
}
