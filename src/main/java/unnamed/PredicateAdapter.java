/*
 * Wraps one of three tests as a Predicate, chosen by kind. Kinds 0 and 1 pass the captured value
 * and the tested item to static methods; any other kind checks whether the captured string
 * contains the tested one.
 */
package unnamed;

import com.worksap.nlp.sudachi.Config;
import com.worksap.nlp.sudachi.Dictionary;
import com.worksap.nlp.sudachi.dictionary.POS;

import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object captured;

    public PredicateAdapter(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final boolean test(Object t) {
        switch (kind) {
            case 0:
                return Config.a((Config.PluginConf) captured, (Config.PluginConf) t);
            case 1:
                return Dictionary.w((Iterable) captured, (POS) t);
            default:
                return ((String) captured).contains((String) t);
        }
    }
}
