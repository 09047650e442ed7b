package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;

/**
 * Computes the three lazy tag sets of a SpanishVerbConjugator from its language data. Selector 0
 * gives the tense tags (every tag of the tense and non-finite keys, and the imperative tags), 1
 * the (person, plural) pairs of the imperative rows, 2 every tag the conjugator can read.
 */
public final class TagSetInitializer implements Function0 {
    public final SpanishVerbConjugator owner;
    public final int kind;

    public TagSetInitializer(SpanishVerbConjugator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SpanishVerbConjugator conjugator = this.owner;
        HashSet result = new HashSet<>();
        switch (this.kind) {
            case 0:
                for (Object key : conjugator.getIndicativeTenses().keySet()) {
                    result.addAll((Set) key);
                }
                for (Object key : conjugator.getSubjunctiveTenses().keySet()) {
                    result.addAll((Set) key);
                }
                for (Object key : conjugator.getNonFiniteForms().keySet()) {
                    result.addAll((Set) key);
                }
                result.addAll(conjugator.getImperativeTags());
                return result;
            case 1:
                for (Object groupObject : conjugator.getTenseGroups()) {
                    TenseGroup group = (TenseGroup) groupObject;
                    boolean imperative = false;
                    for (Object column : group.columns) {
                        if ("imperative".equals(((SearchQuery) column).mood)) {
                            imperative = true;
                            break;
                        }
                    }
                    if (imperative) {
                        for (Object rowObject : group.rows) {
                            PersonRow row = (PersonRow) rowObject;
                            result.add(new ValuePair(Integer.valueOf(row.person), Boolean.valueOf(row.plural)));
                        }
                    }
                }
                return result;
            default:
                result.addAll(conjugator.getSupportedTags());
                result.addAll(SpanishVerbConjugator.personMap.keySet());
                result.addAll(SpanishVerbConjugator.numberMap.keySet());
                result.addAll(SpanishVerbConjugator.moods);
                result.addAll(conjugator.getLazyTags());
                result.addAll(conjugator.getFormalTags());
                result.addAll(conjugator.getInformalTags());
                result.addAll(conjugator.getExcludedTags());
                result.addAll(conjugator.getBaseTags());
                result.addAll(conjugator.getRegisterTags());
                result.addAll(conjugator.getLexicon().keySet());
                result.addAll(conjugator.getGenderLabels().keySet());
                result.addAll(conjugator.getCaseLabels().keySet());
                result.addAll(conjugator.getNominalNotes().keySet());
                result.add("negative");
                result.add("infinitive");
                result.add("past");
                return result;
        }
    }
}
