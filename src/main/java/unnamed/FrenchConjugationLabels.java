/*
 * Supplies French labels to the conjugation chart through the shared INSTANCE, whose getters each
 * return one of the static tables declared below. Tense and non-finite tables map sets of
 * grammatical tags to French names. conjugationGroups ties the Indicatif, Subjonctif and Impératif
 * headings to their pronoun rows and to one SearchQuery per tense. All tables are built once, in
 * textual order, during class initialisation, and nothing in this class changes them afterwards.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

// French label set for the conjugation chart: tense and mood labels, subject
// pronouns, tag labels and the display locale.
public final class FrenchConjugationLabels extends SpanishVerbConjugator {

    /**
     * Created before the static tables below are assigned. The getters still return the tables
     * because they read the fields on every call rather than keeping them here.
     */
    public static final FrenchConjugationLabels INSTANCE = new FrenchConjugationLabels();

    /**
     * getIndicativeTenses hands out the indicative tense labels and getSubjunctiveTenses the
     * subjunctive ones.
     */
    @Override public final LinkedHashMap<Set<String>, String> getIndicativeTenses() { return tenseLabels; }
    @Override public final LinkedHashMap<Set<String>, String> getSubjunctiveTenses() { return subjunctiveTenseLabels; }
    @Override public final String getImperativeLabel() { return imperativeLabel; }
    @Override public final String getPluralLabel() { return pluralLabel; }
    @Override public final Map<String, String> getGenderLabels() { return genderLabels; }
    /**
     * The case labels come from the degree table, in insertion order: superlative, comparative,
     * diminutive.
     */
    @Override public final LinkedHashMap<String, String> getCaseLabels() { return degreeLabels; }
    /**
     * The imperative tags are the one-element set holding present.
     */
    @Override public final Set<String> getImperativeTags() { return noPronounTags; }
    @Override public final LinkedHashMap<Set<String>, String> getNonFiniteForms() { return nonFiniteTenseLabels; }
    /**
     * getRules returns the six pronoun labels in chart row order.
     */
    @Override public final List<String> getRules() { return pronounLabels; }
    @Override public final Map<um3, String> getPronouns() { return pronounLabelMap; }
    /**
     * Nominal notes come from the register table: informal maps to familier and formal to soutenu.
     */
    @Override public final Map<String, String> getNominalNotes() { return registerLabels; }
    @Override public final String getNonFiniteTitle() { return nonFiniteTitle; }
    /**
     * Supported tags are the flag tags, a mix of grammatical qualifiers such as reflexive and
     * regional words such as Canada.
     */
    @Override public final Set<String> getSupportedTags() { return flagTags; }
    /**
     * The lexicon is the usage table, kept in insertion order: uncommon first, then derogatory.
     */
    @Override public final LinkedHashMap<String, String> getLexicon() { return usageLabels; }
    @Override public final List<TenseGroup> getTenseGroups() { return conjugationGroups; }
    @Override public final Locale getLocale() { return frenchLocale; }

    // Indicative tense labels keyed by their tag set.
    public static final LinkedHashMap<Set<String>, String> tenseLabels = MapUtils.linkedMapOf(
        new Pair2(SetFactory.setOf("present"), "présent"),
        new Pair2(SetFactory.setOf("imperfect"), "imparfait"),
        new Pair2(SetFactory.setOf("past", "historic"), "passé simple"),
        new Pair2(SetFactory.setOf("future"), "futur simple"),
        new Pair2(SetFactory.setOf("conditional"), "conditionnel"));
    /**
     * Only present and imperfect have subjunctive entries. Unlike the indicative labels, each of
     * these labels repeats the mood name.
     */
    public static final LinkedHashMap<Set<String>, String> subjunctiveTenseLabels = MapUtils.linkedMapOf(
        new Pair2(SetFactory.setOf("present"), "subjonctif présent"),
        new Pair2(SetFactory.setOf("imperfect"), "subjonctif imparfait"));
    public static final String imperativeLabel = "impératif";

    /**
     * Returned by getImperativeTags. The Impératif group's own query passes null instead of a tag
     * set.
     */
    public static final Set<String> noPronounTags = SetFactory.setOf("present");

    // Non-finite form labels keyed by their tag set.
    public static final LinkedHashMap<Set<String>, String> nonFiniteTenseLabels = MapUtils.linkedMapOf(
        new Pair2(SetFactory.setOf("infinitive"), "infinitif"),
        new Pair2(SetFactory.setOf("gerund", "participle", "present"), "participe présent"),
        new Pair2(SetFactory.setOf("participle", "present"), "participe présent"),
        new Pair2(SetFactory.setOf("participle", "past"), "participe passé"),
        new Pair2(SetFactory.setOf("participle"), "participe passé"));

    // Subject pronoun labels keyed by person, plurality and register.
    public static final Map<um3, String> pronounLabelMap = MapUtils.mapOf(
        new Pair2(new um3(1, false, Register.PLAIN), "je"),
        new Pair2(new um3(1, true, Register.PLAIN), "nous"),
        new Pair2(new um3(2, false, Register.PLAIN), "tu"),
        new Pair2(new um3(2, true, Register.PLAIN), "vous"),
        new Pair2(new um3(3, false, Register.PLAIN), "il, elle, on"),
        new Pair2(new um3(3, true, Register.PLAIN), "ils, elles"));
    // Row order of the subject pronouns.
    public static final List<String> pronounLabels = ListFactory.of(
        "je", "tu", "il, elle, on", "nous", "vous", "ils, elles");

    /**
     * Declared as a plain Map, unlike the degree and usage tables, so callers should not rely on
     * its entry order.
     */
    public static final Map<String, String> genderLabels = MapUtils.mapOf(
        new Pair2("feminine", "féminin"),
        new Pair2("masculine", "masculin"));
    public static final LinkedHashMap<String, String> degreeLabels = MapUtils.linkedMapOf(
        new Pair2("superlative", "superlatif"),
        new Pair2("comparative", "comparatif"),
        new Pair2("diminutive", "diminutif"));

    public static final String pluralLabel = "pluriel";
    public static final LinkedHashMap<String, String> usageLabels = MapUtils.linkedMapOf(
        new Pair2("uncommon", "rare"),
        new Pair2("derogatory", "péjoratif"));
    public static final Map<String, String> registerLabels = MapUtils.mapOf(
        new Pair2("informal", "familier"),
        new Pair2("formal", "soutenu"));
    public static final Set<String> flagTags = SetFactory.setOf(
        "reflexive", "before-vowel", "traditional", "suppletive",
        "Canada", "Louisiana", "Brazilian", "especially", "also");

    /**
     * Same six persons, in the same order, as pronounLabels. Each row pairs the label with its
     * person number and a flag that is true only for the three plural rows. The Indicatif and
     * Subjonctif groups share this list.
     */
    public static final List<PersonRow> personMoodGroups = ListFactory.of(
        new PersonRow("je", 1, false),
        new PersonRow("tu", 2, false),
        new PersonRow("il, elle, on", 3, false),
        new PersonRow("nous", 1, true),
        new PersonRow("vous", 2, true),
        new PersonRow("ils, elles", 3, true));

    // Imperative rows: tu, nous and vous only.
    public static final List<PersonRow> imperativePersons = ListFactory.of(
        new PersonRow("tu", 2, false),
        new PersonRow("nous", 1, true),
        new PersonRow("vous", 2, true));

    /**
     * Must stay below personMoodGroups and imperativePersons. Static fields initialise in textual
     * order, so moving this field above them would build the groups with null row lists.
     */
    public static final List<TenseGroup> conjugationGroups = ListFactory.of(
        new TenseGroup("Indicatif", null, personMoodGroups, ListFactory.of(
                new SearchQuery("présent", "indicative", SetFactory.setOf("present"), null, null, 56),
                new SearchQuery("imparfait", "indicative", SetFactory.setOf("imperfect"), null, null, 56),
                new SearchQuery("passé simple", "indicative", SetFactory.setOf("past", "historic"), null, null, 56),
                new SearchQuery("futur simple", "indicative", SetFactory.setOf("future"), null, null, 56),
                new SearchQuery("conditionnel", "indicative", SetFactory.setOf("conditional"), null, null, 56))),
        new TenseGroup("Subjonctif", null, personMoodGroups, ListFactory.of(
                new SearchQuery("présent", "subjunctive", SetFactory.setOf("present"), null, null, 56),
                new SearchQuery("imparfait", "subjunctive", SetFactory.setOf("imperfect"), null, null, 56))),
        new TenseGroup("Impératif", null, imperativePersons, ListFactory.of(
                new SearchQuery("présent", "imperative", null, null, null, 60))));

    /**
     * Heading for the non-finite block, handed out by getNonFiniteTitle.
     */
    public static final String nonFiniteTitle = "Formes non conjuguées";

    /**
     * A language-only locale, with no country or variant set.
     */
    public static final java.util.Locale frenchLocale = new java.util.Locale("fr");
}
