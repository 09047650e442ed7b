/*
 * Static tables that map note field names to ContentSource values for three note layouts, along
 * with an audio-only subset, a list of frequency and pitch fields, and helpers that work on a
 * note's field names. isFrontBackFields detects a basic Front/Back note. normalizeFieldTypes
 * brings old mappings for the expression and word layouts up to the richer sources these tables
 * use.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NoteFieldTypes {

    public static final Map<String, ContentSource> expressionFields = at1.f(
            new qf2("Expression",               ContentSource.EXPRESSION),
            new qf2("ExpressionFurigana",       ContentSource.EXPRESSION_FURIGANA),
            new qf2("ExpressionReading",        ContentSource.READING),
            new qf2("MainDefinition",           ContentSource.GLOSSARY_PRIMARY),
            new qf2("Glossary",                 ContentSource.GLOSSARY),
            new qf2("MiscInfo",                 ContentSource.NOTES),
            new qf2("Sentence",                 ContentSource.SENTENCE),
            new qf2("SentenceFurigana",         ContentSource.SENTENCE_FURIGANA),
            new qf2("Picture",                  ContentSource.PICTURE),
            new qf2("ExpressionAudio",          ContentSource.WORD_AUDIO),
            new qf2("SentenceAudio",            ContentSource.SENTENCE_AUDIO),
            new qf2("Frequency",                ContentSource.FREQUENCY_VALUES),
            new qf2("PitchPosition",            ContentSource.PITCH_POSITION),
            new qf2("FreqSort",                 ContentSource.FREQUENCY_HARMONIC),
            new qf2("IsWordAndSentenceCard",    ContentSource.VOCABULARY_CARD_FLAG),
            new qf2("IsSentenceCard",           ContentSource.SENTENCE_CARD)
    );
    public static final Map<String, ContentSource> wordFields = at1.f(
            new qf2("Word",                     ContentSource.EXPRESSION),
            new qf2("WordReading",              ContentSource.EXPRESSION_FURIGANA),
            new qf2("WordReadingHiragana",      ContentSource.READING),
            new qf2("PrimaryDefinition",        ContentSource.DEFINITION),
            new qf2("AdditionalNotes",          ContentSource.NOTES),
            new qf2("Sentence",                 ContentSource.SENTENCE),
            new qf2("SentenceReading",          ContentSource.SENTENCE_FURIGANA),
            new qf2("Picture",                  ContentSource.PICTURE),
            new qf2("WordAudio",                ContentSource.WORD_AUDIO),
            new qf2("SentenceAudio",            ContentSource.SENTENCE_AUDIO),
            new qf2("PAOverride",               ContentSource.PITCH_POSITION),
            new qf2("FrequenciesStylized",      ContentSource.FREQUENCY_STYLIZED),
            new qf2("FrequencySort",            ContentSource.FREQUENCY_HARMONIC),
            new qf2("IsSentenceCard",           ContentSource.SENTENCE_CARD),
            new qf2("IsTargetedSentenceCard",   ContentSource.TARGETED_SENTENCE_CARD)
    );
    /**
     * This layout uses spaced names such as "Target Word" and maps "Sentence" to
     * SENTENCE_FURIGANA, while the other two tables map "Sentence" to SENTENCE.
     */
    public static final Map<String, ContentSource> sentenceFields = at1.f(
            new qf2("Sentence",                 ContentSource.SENTENCE_FURIGANA),
            new qf2("Translation",              ContentSource.SENTENCE_TRANSLATION),
            new qf2("Target Word",              ContentSource.EXPRESSION_FURIGANA),
            new qf2("Definitions",              ContentSource.DEFINITION),
            new qf2("Screenshot",               ContentSource.PICTURE),
            new qf2("Word Audio",               ContentSource.WORD_AUDIO),
            new qf2("Sentence Audio",           ContentSource.SENTENCE_AUDIO),
            new qf2("Example Sentences",        ContentSource.EXAMPLE_SENTENCES),
            new qf2("Is Vocabulary Card",       ContentSource.VOCABULARY_CARD_FLAG)
    );
    public static final LinkedHashMap<String, ContentSource> audioFields;
    static {
        // The three tables are combined through at1.g. The loop then keeps only entries whose
        // value is WORD_AUDIO or SENTENCE_AUDIO, in the combined map's iteration order.
        LinkedHashMap<String, ContentSource> allFields = at1.g(at1.g(expressionFields, wordFields), sentenceFields);
        LinkedHashMap<String, ContentSource> audioMap = new LinkedHashMap<>();
        for (Map.Entry<String, ContentSource> entry : allFields.entrySet()) {
            if (entry.getValue() == ContentSource.WORD_AUDIO
                    || entry.getValue() == ContentSource.SENTENCE_AUDIO)
                audioMap.put(entry.getKey(), entry.getValue());
        }
        audioFields = audioMap;
    }

    /**
     * Of these entries only "Frequency" has a middle value other than NONE. The PitchPosition and
     * PAOverride entries share PITCH_POSITION, and FreqSort and FrequencySort share
     * FREQUENCY_HARMONIC.
     */
    public static final List<FieldDependency> frequencyMappings = y30.f(new FieldDependency[]{
            new FieldDependency("PitchPosition",       ContentSource.NONE,      ContentSource.PITCH_POSITION),
            new FieldDependency("FreqSort",            ContentSource.NONE,      ContentSource.FREQUENCY_HARMONIC),
            new FieldDependency("Frequency",           ContentSource.FREQUENCY, ContentSource.FREQUENCY_VALUES),
            new FieldDependency("PAOverride",          ContentSource.NONE,      ContentSource.PITCH_POSITION),
            new FieldDependency("FrequencySort",       ContentSource.NONE,      ContentSource.FREQUENCY_HARMONIC),
            new FieldDependency("FrequenciesStylized", ContentSource.NONE,      ContentSource.FREQUENCY_STYLIZED)
    });

    /**
     * Same result as isFrontBackFields for the given names.
     */
    public static boolean matchesDefaults(List fieldNames) {
        return isFrontBackFields(fieldNames);
    }

    public static boolean isFrontBackFields(Collection<String> fieldNames) {
        Set<String> normalizedFields = x30.i0(fieldNames);
        // Set.equals ignores order, so only the exact sets {Front, Back} and {Front, Back,
        // Picture} match. For example, Back, Front matches, but Front, Back, Extra does not.
        return normalizedFields.equals(Set.of("Front", "Back"))
                || normalizedFields.equals(Set.of("Front", "Back", "Picture"));
    }

    public static Map normalizeFieldTypes(Map fieldTypes) {
        // Edits are made on a copy, so the caller's map is never changed.
        var normalized = new LinkedHashMap<>(fieldTypes);
        if (fieldTypes.containsKey("MainDefinition") && fieldTypes.containsKey("Expression")) {
            // Upgrades the expression layout. For example, MainDefinition=DEFINITION with
            // Glossary=NONE becomes GLOSSARY_PRIMARY and GLOSSARY. If the Glossary key is missing,
            // get returns null rather than NONE, and no upgrade happens.
            if (fieldTypes.get("MainDefinition") == ContentSource.DEFINITION
                    && fieldTypes.get("Glossary") == ContentSource.NONE) {
                normalized.put("MainDefinition", ContentSource.GLOSSARY_PRIMARY);
                normalized.put("Glossary", ContentSource.GLOSSARY);
            }
            // MiscInfo is filled only inside the expression-layout branch, that is, when both
            // MainDefinition and Expression are present.
            if (fieldTypes.get("MiscInfo") == ContentSource.NONE)
                normalized.put("MiscInfo", ContentSource.NOTES);
        }
        // Applies the word layout's rule: AdditionalNotes is set to NOTES only when it is
        // explicitly NONE.
        if (fieldTypes.containsKey("PrimaryDefinition") && fieldTypes.containsKey("Word")
                && fieldTypes.get("AdditionalNotes") == ContentSource.NONE)
            normalized.put("AdditionalNotes", ContentSource.NOTES);
        // When nothing changed, the original instance is returned, so a caller can detect "no
        // change" by comparing references.
        return normalized.equals(fieldTypes) ? fieldTypes : normalized;
    }

}
