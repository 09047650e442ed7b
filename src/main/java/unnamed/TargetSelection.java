/*
 * Value pair of a code string and a ChineseVariant, with field-based equality and hash.
 */
package unnamed;

public final class TargetSelection {
    public final String code;
    public final ChineseVariant chineseVariant;

    @Override
    public boolean equals(Object o) {
        // code is compared with equals and the variant by reference, so code must be non-null on
        // this side.
        if (this != o) {
            return o instanceof TargetSelection
                    && code.equals(((TargetSelection) o).code)
                    && chineseVariant == ((TargetSelection) o).chineseVariant;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // code's hash times 31 plus the variant's hash; both fields must be non-null.
        int hashCode = code.hashCode() * 31;
        return chineseVariant.hashCode() + hashCode;
    }
    
    @Override
    public String toString() {
        return "TargetSelection(code=" + code + ", chineseVariant=" + chineseVariant + ")";
    }

    public TargetSelection(String str, ChineseVariant chineseVariant) {
        super();
        this.code = str;
        this.chineseVariant = chineseVariant;
    }

}
