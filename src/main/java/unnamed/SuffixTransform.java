package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Label transform by kind; kind 2 turns a German case key into its case name followed by the
 * number suffix (" Plural", " Singular" or none).
 */
public final class SuffixTransform implements Function1 {
    public final String suffix;
    public final int kind;

    public SuffixTransform(String suffix, int kind) {
        this.suffix = suffix;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object element) {
        return ((String) GermanGrammarRules.CASE_NAMES.get((String) element)).concat(this.suffix);
    }
}
