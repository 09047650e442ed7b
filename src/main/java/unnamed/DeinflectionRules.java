package unnamed;

import app.dictionary.ConjugationRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The deinflection rules indexed by the last character of their inflected suffix, with the
 * part-of-speech flag of each label. Built from the suffix table of app.dictionary.Deinflector.
 */
public final class DeinflectionRules {
    public static final kotlin.jvm.functions.Function0 LOADER = DeinflectionRules::load;

    public final Map rulesBySuffix;
    public final Map posFlags;

    public DeinflectionRules(Map rulesBySuffix, Map posFlags) {
        this.rulesBySuffix = rulesBySuffix;
        this.posFlags = posFlags;
    }

    public static DeinflectionRules load() {
        HashMap rulesBySuffix = new HashMap();
        for (ConjugationRule rule : app.dictionary.Deinflector.rules) {
            Character last = rule.suffix.charAt(rule.suffix.length() - 1);
            List list = (List) rulesBySuffix.get(last);
            if (list == null) {
                list = new ArrayList();
                rulesBySuffix.put(last, list);
            }
            list.add(new DeinflectionRule(rule.description, 0, 0, 0,
                    new SuffixRule(rule.suffix, rule.replacement, Collections.emptyList(), Collections.emptyList())));
        }
        return new DeinflectionRules(rulesBySuffix, new HashMap());
    }
}
