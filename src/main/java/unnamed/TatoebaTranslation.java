/*
 * Text and language pair with null-tolerant equality and hashing, built from a mask that says
 * which of the two values are present; a Companion is created when the class loads.
 */
package unnamed;

public final class TatoebaTranslation
{
    public static final TatoebaTranslationCompanion Companion;
    public final String lang;
    public final String text;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TatoebaTranslation)) {
            return false;
        }
        final TatoebaTranslation tatoebaTranslation = (TatoebaTranslation)o;
        return tb1.a(this.text, tatoebaTranslation.text) && tb1.a(this.lang, tatoebaTranslation.lang);
    }
    
    @Override
    public final int hashCode() {
        final String text = this.text;
        final int n = 0;
        int hashCode;
        // A null field counts as hash 0, so text null with lang "x" hashes to 0 * 31 +
        // "x".hashCode().
        if (text == null) {
            hashCode = 0;
        }
        else {
            hashCode = text.hashCode();
        }
        final String lang = this.lang;
        int hashCode2 = n;
        if (lang != null) {
            hashCode2 = lang.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        return SessionStateNames.concatFive("ApiTranslation(text=", this.text, ", lang=", this.lang, ")");
    }
    
    public TatoebaTranslation(final int n, final String text, final String lang) {
        // Bit 0x1 keeps text and bit 0x2 keeps lang; a clear bit stores null whatever was passed.
        // Example: mask 2 with ("a", "b") gives text null and lang "b".
        if ((n & 0x1) == 0x0) {
            this.text = null;
        }
        else {
            this.text = text;
        }
        if ((n & 0x2) == 0x0) {
            this.lang = null;
        }
        else {
            this.lang = lang;
        }
    }
    
    static {
        Companion = new TatoebaTranslationCompanion();
    }
}
