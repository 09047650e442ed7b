/*
 * Converts raw dictionary entries into DictionaryEntry models and offers two lookups used around
 * that mapping: which raw entry carries a headword, and whether a sense only points to other
 * variants. toDictionaryEntry builds one Sense per raw sense from its normalized glosses, parsed
 * parts of speech and tags, and one Headword per written form paired with the entry headword.
 * Weight comes from the first sense, commonness from any primary sense, and a 0 to 5 score from
 * the largest sense weight.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.Headword;
import com.lorvirix.model.PosVocabulary;
import com.lorvirix.model.PosVocabularyKt;
import com.lorvirix.model.Sense;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps raw dictionary entries to {@link DictionaryEntry} models.
 */
public final class DictionaryEntryMapper {

    public static final DictionaryEntryMapper INSTANCE = new DictionaryEntryMapper();

    /** Gloss prefixes that mark a variant cross-reference. */
    public static final List VARIANT_PREFIXES = ListFactory.fromArray(new String[]{"variant of ", "old variant of ", "archaic variant of ", "erhua variant of ", "also written ", "see "});

    /** Find the first entry index that contains headword as written form (exact, then diacritic-stripped). */
    public static Integer indexOfHeadword(String headword, List entries) {
        // A null or empty headword yields null rather than an index; an exact match anywhere in
        // the list wins over a diacritic-insensitive match earlier in it.
        if (headword == null || headword.length() == 0) return null;
        int exactIndex = 0;
        boolean exactFound = false;
        for (RawEntry entry : (List<RawEntry>) entries) {
            if (entry.headword.equals(headword)) {
                exactFound = true;
                break;
            }
            exactIndex++;
        }
        if (exactFound) {
            return exactIndex;
        }
        // Second pass compares with diacritics stripped from both sides, so a form written with
        // marks matches the bare form; null means neither pass matched.
        int index = 0;
        for (RawEntry entry : (List<RawEntry>) entries) {
            String candidate = entry.headword;
            if (candidate.equals(headword) || DiacriticsStripper.strip(candidate).equals(DiacriticsStripper.strip(headword))) {
                return index;
            }
            index++;
        }
        return null;
    }

    /**
     * Returns true if every gloss of the sense is a variant cross-reference.
     */
    public static boolean isVariantOnly(RawSense sense) {
        List variants = sense.variants;
        // An empty gloss list counts as not variant-only, so a sense with no glosses returns
        // false.
        if (!variants.isEmpty() && !variants.isEmpty()) {
            Iterator it = variants.iterator();
            while (it.hasNext()) {
                String gloss = (String) it.next();
                // A gloss opening with '[' is treated as content of its own and ends the check as
                // false.
                if (StringUtils2.startsWithChar(gloss, '[')) {
                    return false;
                }
                List list = VARIANT_PREFIXES;
                // With an empty prefix list no gloss could match, so the result is false.
                if (list != null && list.isEmpty()) {
                    return false;
                }
                boolean matched = false;
                for (String prefix : (Iterable<String>) list) {
                    if (StarText.startsWith(gloss, prefix, false)) {
                        matched = true;
                        break;
                    }
                }
                // One gloss without a known prefix makes the whole sense non-variant: "old variant
                // of X" passes, "to walk" fails.
                if (!matched) return false;
            }
            return true;
        }
        return false;
    }

    /** Maps a RawEntry to a DictionaryEntry. */
    public static DictionaryEntry toDictionaryEntry(RawEntry entry) {
        List senses = entry.senses;
        ArrayList<Sense> senses2 = new ArrayList<>(CollectionUtils2.sizeHint(senses, 10));
        for (RawSense rawSense : (List<RawSense>) senses) {
            ArrayList glosses = rawSense.variants;
            ArrayList polysemes2 = new ArrayList(CollectionUtils2.sizeHint(glosses, 10));
            for (String raw : (List<String>) glosses) {
                // Each gloss goes through the shared normalizer with value extractor 9 before it
                // becomes a polyseme.
                polysemes2.add(DiacriticsStripper.normalizer.apply(raw, new ValueExtractor(9)));
            }
            List<String> partsOfSpeech = PosVocabulary.INSTANCE.parse(rawSense.pos);
            ArrayList tags = rawSense.tags;
            // Only the glosses, parts of speech and tags come from the raw sense; the three other
            // lists start empty.
            Sense sense = new Sense(
                polysemes2, partsOfSpeech,
                EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, tags,
                null, 64, null);
            senses2.add(sense);
        }
        String headword1 = entry.key;
        // Weight is the rank of the first sense, not the largest rank.
        long weight = ((RawSense) CollectionUtils.first(senses)).rank;
        boolean isCommon = false;
        // isCommon turns true as soon as any sense is marked primary.
        if (!senses.isEmpty()) {
            Iterator it = senses.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((RawSense) it.next()).primary) {
                    isCommon = true;
                    break;
                }
            }
        }
        Iterable writtenForms = entry.headwords;
        ArrayList headwords = new ArrayList(CollectionUtils2.sizeHint(writtenForms, 10));
        Iterator it2 = writtenForms.iterator();
        while (it2.hasNext()) {
            // Every written form gets its own Headword, each paired with the same entry headword.
            headwords.add(new Headword((String) it2.next(), entry.headword, false, null, null, 0, false, false, false, 508, null));
        }
        boolean expressionFrom = PosVocabularyKt.expressionFrom(senses2);
        Iterator it3 = senses.iterator();
        if (it3.hasNext()) {
            // The score uses the largest sense weight with integer division: weight 60 gives
            // 60*5/100 = 3, 19 gives 0, anything from 100 up clamps to 5 and negatives clamp to 0.
            int maxWeight = ((RawSense) it3.next()).weight;
            while (it3.hasNext()) {
                int weight2 = ((RawSense) it3.next()).weight;
                if (maxWeight < weight2) {
                    maxWeight = weight2;
                }
            }
            int score = MathUtils2.clamp(maxWeight * 5 / 100, 0, 5);
            return new DictionaryEntry(headword1, Long.valueOf(weight), Boolean.valueOf(isCommon), EmptyList.INSTANCE, EmptyList.INSTANCE, headwords, senses2, score, null, false, expressionFrom, null, 2816, null);
        }
        // An entry with no senses reaches this point and throws, so it never yields a
        // DictionaryEntry.
        ErrorReporter3.throwNoSuchElement();
        return null;
    }
}
