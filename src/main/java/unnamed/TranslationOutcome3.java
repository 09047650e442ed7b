package unnamed;

import com.lorvirix.model.TranslationResult;

/** A finished run with its translation result. */
public final class TranslationOutcome3 extends TranslationState {
    public final TranslationResult result;

    public TranslationOutcome3(TranslationResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof TranslationOutcome3) && this.result.equals(((TranslationOutcome3) other).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(result=" + this.result + ")";
    }
}
