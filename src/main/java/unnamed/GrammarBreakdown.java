package unnamed;

/** The grammar-breakdown preset (key "grammar_breakdown"), labelled in the app's language. */
public final class GrammarBreakdown extends AskPreset {
    public GrammarBreakdown(String label) {
        super(label);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GrammarBreakdown)) {
            return false;
        }
        return this.label.equals(((GrammarBreakdown) other).label);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        return "GrammarBreakdown(label=" + this.label + ")";
    }
}
