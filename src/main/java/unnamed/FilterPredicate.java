/*
 * Predicate whose check is chosen by kind, each case casting the value to the type its check
 * expects.
 */
package unnamed;

import com.worksap.nlp.sudachi.Config;

import java.util.Objects;
import java.util.function.Predicate;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;

public final class FilterPredicate implements Predicate {

    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 pass the value as a String to Dictionary.b and Dictionary.c, and kind 2 passes
     * it to Hunspell.a. Every other kind is a non-null check on a Config.Resource: a value of
     * another type throws ClassCastException, and null returns false.
     */
    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return Dictionary.b((String) value);
            case 1:
                return Dictionary.c((String) value);
            case 2:
                return Hunspell.a((String) value);
            default:
                return Objects.nonNull((Config.Resource) value);
        }
    }
}
