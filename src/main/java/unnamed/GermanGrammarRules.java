/*
 * Supplies the German-language tables and rules for the SpanishVerbConjugator contract. Most
 * getters hand back fixed label maps, tag sets and lists: tag-to-German-label translations, person
 * labels and the tense groups of the conjugation view. Two builders do real work. buildSingleForm
 * reduces one form's tag set to a NominalReading, and buildNominalTable later gathers (form,
 * reading) pairs into a grid of four cases by singular and plural. A reading whose name starts
 * with "dekliniert" links the two, because buildNominalTable returns no table once it sees one.
 * All fields are static final constants shared through the INSTANCE singleton.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class GermanGrammarRules extends SpanishVerbConjugator {
    /**
     * buildNominalTable calls matchesQuery through this instance rather than through this.
     */
    public static final GermanGrammarRules INSTANCE = new GermanGrammarRules();
    /**
     * The three adjective declension tags. buildSingleForm treats any one of them in a tag set as
     * a declined adjective form, and PREDICATIVE_FORMS also includes them.
     */
    public static final Set ADJECTIVE_DECLENSION_TYPES = CharSetFactory.setOf(new String[]{"strong", "weak", "mixed"});
    /**
     * Maps English case tags to German case names. Its insertion order (nominative, genitive,
     * dative, accusative) fixes the order in which buildSingleForm collects cases and the row
     * order of the declension table.
     */
    public static final LinkedHashMap CASE_NAMES = MapUtils.linkedMapOf(new IntPair("nominative", "Nominativ"), new IntPair("genitive", "Genitiv"), new IntPair("dative", "Dativ"), new IntPair("accusative", "Akkusativ"));
    public static final Locale GERMAN_LOCALE = new Locale("de");
    /**
     * Keys are single-tag sets, and preterite, imperfect and past all collapse to the one label
     * Präteritum.
     */
    public static final LinkedHashMap TENSE_NAMES = MapUtils.linkedMapOf(new IntPair(CharSetFactory.setOfSingle("present"), "Präsens"), new IntPair(CharSetFactory.setOfSingle("preterite"), "Präteritum"), new IntPair(CharSetFactory.setOfSingle("imperfect"), "Präteritum"), new IntPair(CharSetFactory.setOfSingle("past"), "Präteritum"));
    public static final LinkedHashMap MOOD_NAMES = MapUtils.linkedMapOf(new IntPair(CharSetFactory.setOfSingle("subjunctive-i"), "Konjunktiv I"), new IntPair(CharSetFactory.setOfSingle("subjunctive-ii"), "Konjunktiv II"));
    public static final String IMPERATIVE_LABEL = "Imperativ";
    /**
     * Keys are tag sets, so a label matches a combination of tags. Participle plus present gives
     * Partizip I, while participle with either past or perfect gives Partizip II.
     */
    public static final LinkedHashMap PARTICIPLE_NAMES = MapUtils.linkedMapOf(new IntPair(CharSetFactory.setOfSingle("infinitive"), "Infinitiv"), new IntPair(CharSetFactory.setOf(new String[]{"infinitive", "infinitive-zu"}), "zu-Infinitiv"), new IntPair(CharSetFactory.setOf(new String[]{"participle", "present"}), "Partizip I"), new IntPair(CharSetFactory.setOf(new String[]{"participle", "past"}), "Partizip II"), new IntPair(CharSetFactory.setOf(new String[]{"participle", "perfect"}), "Partizip II"));
    /**
     * Keyed by um3 values built from a person number, a Boolean and Register.PLAIN. The six labels
     * are the same ones as in PERSON_LABELS and PRONOUN_FORMS.
     */
    public static final Map PRONOUN_FORM_NAMES = MapUtils.mapOf(new IntPair(new um3(1, Boolean.FALSE, Register.PLAIN), "ich"), new IntPair(new um3(2, Boolean.FALSE, Register.PLAIN), "du"), new IntPair(new um3(3, Boolean.FALSE, Register.PLAIN), "er, sie, es"), new IntPair(new um3(1, Boolean.TRUE, Register.PLAIN), "wir"), new IntPair(new um3(2, Boolean.TRUE, Register.PLAIN), "ihr"), new IntPair(new um3(3, Boolean.TRUE, Register.PLAIN), "sie, Sie"));
    /**
     * Ordered person labels returned by getRules, so the MultiComparator kind that ranks strings
     * by getRules().indexOf sorts them in this order.
     */
    public static final List PERSON_LABELS = ListFactory.listOfArray(new String[]{"ich", "du", "er, sie, es", "wir", "ihr", "sie, Sie"});
    public static final Map GENDER_NAMES = MapUtils.mapOf(new IntPair("feminine", "Femininum"), new IntPair("masculine", "Maskulinum"), new IntPair("neuter", "Neutrum"));
    public static final LinkedHashMap DEGREE_NAMES = MapUtils.linkedMapOf(new IntPair("comparative", "Komparativ"), new IntPair("superlative", "Superlativ"), new IntPair("diminutive", "Diminutiv"));
    public static final String PLURAL_LABEL = "Plural";
    /**
     * DEFAULT_FEATURES is this same set object, so getFormalTags and getInformalTags return one
     * shared set.
     */
    public static final Set SUPPORTED_FEATURES = EmptySets.INSTANCE;
    public static final Set DEFAULT_FEATURES = SUPPORTED_FEATURES;
    /**
     * The four case tags and three declension types plus "predicative", returned by
     * getRegisterTags.
     */
    public static final LinkedHashSet PREDICATIVE_FORMS = CharSetFactory.plusElement(CharSetFactory.plus(CASE_NAMES.keySet(), ADJECTIVE_DECLENSION_TYPES), "predicative");
    /**
     * Several English usage tags share one German label: archaic and obsolete both become
     * veraltet, and colloquial, informal and vernacular all become umgangssprachlich.
     */
    public static final LinkedHashMap USAGE_LABELS = MapUtils.linkedMapOf(new IntPair("archaic", "veraltet"), new IntPair("obsolete", "veraltet"), new IntPair("dated", "veraltend"), new IntPair("rare", "selten"), new IntPair("uncommon", "selten"), new IntPair("colloquial", "umgangssprachlich"), new IntPair("informal", "umgangssprachlich"), new IntPair("vernacular", "umgangssprachlich"), new IntPair("formal", "gehoben"), new IntPair("literary", "gehoben"), new IntPair("poetic", "dichterisch"), new IntPair("jargon", "fachsprachlich"), new IntPair("humorous", "scherzhaft"), new IntPair("nonstandard", "nicht standardsprachlich"), new IntPair("proscribed", "nicht standardsprachlich"), new IntPair("dialectal", "mundartlich"), new IntPair("regional", "landschaftlich"), new IntPair("figuratively", "übertragen"));
    /**
     * Returned by getSupportedTags. Set lookups here are case-sensitive, so both "Standard" and
     * "standard" and both spellings of Southern-Germany are listed.
     */
    public static final Set IGNORED_TAGS = CharSetFactory.setOf(new String[]{"subordinate-clause", "dependent", "auxiliary", "definite", "indefinite", "includes-article", "without-article", "with-article", "usually-without-article", "pronoun", "personal", "common", "prepositional", "before-noun", "mutation", "reflexive", "especially", "honorific", "Standard", "standard", "German", "Austria", "Switzerland", "Swiss-German", "Southern-Germany", "southern-Germany", "Upper-German", "Northwest-German"});
    /**
     * Shared person rows for the Indikativ and Konjunktiv groups of VERB_FORM_GROUPS.
     */
    public static final List PRONOUN_FORMS = ListFactory.listOfArray(new PersonRow[]{new PersonRow("ich", 1, false), new PersonRow("du", 2, false), new PersonRow("er, sie, es", 3, false), new PersonRow("wir", 1, true), new PersonRow("ihr", 2, true), new PersonRow("sie, Sie", 3, true)});
    /**
     * The imperative section lists only du and ihr, in line with getDefaultPersons limiting
     * imperative to person 2.
     */
    public static final List VERB_FORM_GROUPS = ListFactory.listOfArray(new TenseGroup[]{new TenseGroup("Indikativ", null, PRONOUN_FORMS, ListFactory.listOfArray(new SearchQuery[]{new SearchQuery("Präsens", "indicative", CharSetFactory.setOfSingle("present"), null, null, 56), new SearchQuery("Präteritum", "indicative", CharSetFactory.setOfSingle("preterite"), null, null, 56)})), new TenseGroup("Konjunktiv", null, PRONOUN_FORMS, ListFactory.listOfArray(new SearchQuery[]{new SearchQuery("Konjunktiv I", "subjunctive", CharSetFactory.setOfSingle("subjunctive-i"), null, null, 56), new SearchQuery("Konjunktiv II", "subjunctive", CharSetFactory.setOfSingle("subjunctive-ii"), null, null, 56)})), new TenseGroup("Imperativ", null, ListFactory.listOfArray(new PersonRow[]{new PersonRow("du", 2, false), new PersonRow("ihr", 2, true)}), ListFactory.listOfOne(new SearchQuery("Imperativ", "imperative", null, null, null, 60)))});
    public static final String NON_FINITE_LABEL = "Infinite Formen";
    /**
     * Returned by matchesAfterSpace, which therefore yields true for German.
     */
    public static final boolean HAS_DECLENSION = true;

    @Override
    public final List getRules() {
        return PERSON_LABELS;
    }

    @Override
    public final Map getPronouns() {
        return PRONOUN_FORM_NAMES;
    }

    @Override
    public final LinkedHashMap getSubjunctiveTenses() {
        return MOOD_NAMES;
    }

    @Override
    public final LinkedHashMap getLexicon() {
        return USAGE_LABELS;
    }

    @Override
    public final boolean matchesAfterSpace() {
        return HAS_DECLENSION;
    }

    @Override
    public final List getDefaultPersons(Set tags) {
        // Imperative forms are limited to person 2, matching the du/ihr rows of the Imperativ
        // group. Any other tag set gets lp0.a.
        return tags.contains("imperative") ? ListFactory.listOfOne(2) : lp0.a;
    }

    /**
     * Turns one form's tag set into a label reading, or returns null when nothing applies. The
     * reading is one of: a "dekliniert" marker for declined adjective forms, degree labels for
     * predicative forms, a case label with a Singular/Plural suffix, or degree, gender and plural
     * labels. Work is done only if forms is empty or the tags mark a pronoun or personal form.
     */
    @Override
    public final NominalReading buildSingleForm(Set set, ArrayList forms, ArrayList plural, boolean underlined) {
        // A pronoun or personal tag forces classification even when forms already has entries.
        boolean pluralFlag = set.contains("pronoun") || set.contains("personal");
        if (forms.isEmpty() || pluralFlag) {
            LinkedHashMap map = CASE_NAMES;
            ArrayList caseList = new ArrayList();
            // Walks CASE_NAMES rather than the tag set, so caseList holds English case keys in
            // table order whatever the set's iteration order.
            for (Object obj : map.keySet()) {
                if (set.contains((String) obj)) {
                    caseList.add(obj);
                }
            }
            // Unlike caseList, the degree and gender lists collect German labels, not tag keys.
            Set<Map.Entry> entries = DEGREE_NAMES.entrySet();
            ArrayList degreeList = new ArrayList();
            for (Object obj2 : entries) {
                if (set.contains((String) ((Map.Entry) obj2).getKey())) {
                    degreeList.add((String) ((Map.Entry) obj2).getValue());
                }
            }
            Iterator it = GENDER_NAMES.entrySet().iterator();
            ArrayList genderList = new ArrayList();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (set.contains((String) entry.getKey())) {
                    genderList.add((String) entry.getValue());
                }
            }
            Boolean plural2 = (Boolean) x30.W(plural);
            boolean hasAdjDeclType = false;
            if (!set.isEmpty()) {
                Iterator it2 = set.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (ADJECTIVE_DECLENSION_TYPES.contains((String) it2.next())) {
                        hasAdjDeclType = true;
                        break;
                    }
                }
            }
            // Because the whole test is ANDed with !predicative, it reduces to this: not
            // predicative, and either a case together with a declension type or degree, or
            // weak/mixed with no case and no gender. Tags {nominative, strong} give caseList
            // [nominative] plus a declension type, so they return here, and {weak} alone qualifies
            // too.
            if ((set.contains("predicative") || (!caseList.isEmpty() && (hasAdjDeclType || !degreeList.isEmpty())) || ((set.contains("mixed") || set.contains("weak")) && caseList.isEmpty() && genderList.isEmpty())) && !set.contains("predicative")) {
                // When the value drawn from degreeList is non-null it follows "dekliniert im ",
                // otherwise the label is plain "dekliniert". Either prefix makes buildNominalTable
                // return null for the whole set.
                String str = (String) x30.D(degreeList);
                return new NominalReading(str != null ? "dekliniert im ".concat(str) : "dekliniert", null, 6);
            }
            // Predicative forms yield the joined degree labels, or fall through to null when no
            // degree tag is present.
            if (set.contains("predicative")) {
                if (!degreeList.isEmpty()) {
                    return new NominalReading(x30.I(degreeList, " ", null, null, null, 62), null, 6);
                }
            } else {
                if (!caseList.isEmpty()) {
                    String suffix;
                    // The suffix follows a three-state plural value: TRUE gives " Plural", FALSE
                    // gives " Singular" and null gives none. Any other non-null value goes to
                    // ErrorReporter3.throwAssertionError.
                    if (tb1.a(plural2, Boolean.TRUE)) {
                        suffix = " Plural";
                    } else if (tb1.a(plural2, Boolean.FALSE)) {
                        suffix = " Singular";
                    } else {
                        if (plural2 != null) {
                            ErrorReporter3.throwAssertionError();
                            return null;
                        }
                        suffix = "";
                    }
                    // The label joins the English case keys with " / " and applies the suffix. The
                    // reading also carries a value taken from caseList, plus plural2, because
                    // buildNominalTable places forms only by a reading's caseForm and plural.
                    return new NominalReading(x30.I(caseList, " / ", null, null, new SuffixTransform(suffix, 2), 30), (String) x30.W(caseList), plural2);
                }
                // With no case present, degree labels take precedence and gender labels are used
                // only when there are none. "Plural" is added when that tag is set.
                ArrayList labelList = x30.R(x30.R(degreeList, !degreeList.isEmpty() ? lp0.a : genderList), ListFactory.listOfNotNull(set.contains("plural") ? "Plural" : null));
                if (!labelList.isEmpty()) {
                    return new NominalReading(x30.I(labelList, " ", null, null, null, 62), plural2, 2);
                }
            }
        }
        return null;
    }

    /**
     * Builds a Deklination table from (form, reading) pairs. When stem is non-null, a cell is
     * marked if it holds a form that matchesQuery accepts against stem. Returns null in three
     * cases: any reading is a "dekliniert" one, no reading has both a case and a number, or fewer
     * than four of the eight case/number cells are filled.
     */
    @Override
    public final ConjugationTable buildNominalTable(String stem, ArrayList rawEntries) {
        if (!rawEntries.isEmpty()) {
            Iterator it = rawEntries.iterator();
            while (it.hasNext()) {
                // A single "dekliniert" reading anywhere makes the method give up on the whole
                // set.
                if (StarText.startsWith(((NominalReading) ((IntPair) it.next()).second).name, "dekliniert", false)) {
                    return null;
                }
            }
        }
        ArrayList completeEntries = new ArrayList();
        for (Object obj : rawEntries) {
            NominalReading nominalReading = (NominalReading) ((IntPair) obj).second;
            // Only readings with both a case and a number can be placed in a cell, so the rest are
            // dropped here.
            if (nominalReading.caseForm != null && nominalReading.plural != null) {
                completeEntries.add(obj);
            }
        }
        if (!completeEntries.isEmpty()) {
            LinkedHashMap map = CASE_NAMES;
            ArrayList groups = new ArrayList(map.size());
            // One row per CASE_NAMES entry, in its order and labelled with the German name, each
            // holding a singular cell and then a plural cell.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                List numbers = ListFactory.listOfArray(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
                ArrayList cells = new ArrayList(CollectionSizes.sizeOrDefault(numbers, 10));
                for (Boolean isPlural : (Iterable<Boolean>) numbers) {
                    ArrayList matching = new ArrayList();
                    for (Object obj : completeEntries) {
                        IntPair intPair = (IntPair) obj;
                        // Matching uses the English case key, the same kind of key buildSingleForm
                        // takes from caseList.
                        if (tb1.a(((NominalReading) intPair.second).caseForm, str) && tb1.a(((NominalReading) intPair.second).plural, isPlural)) {
                            matching.add(intPair);
                        }
                    }
                    ArrayList matchingForms = new ArrayList(CollectionSizes.sizeOrDefault(matching, 10));
                    Iterator it2 = matching.iterator();
                    while (it2.hasNext()) {
                        matchingForms.add((String) ((IntPair) it2.next()).first);
                    }
                    List distinctForms = x30.e0(x30.h0(matchingForms));
                    boolean z = false;
                    // The highlight flag needs a non-null stem and stops at the first form that
                    // matchesQuery accepts.
                    if (stem != null && !distinctForms.isEmpty()) {
                        Iterator it3 = distinctForms.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            if (INSTANCE.matchesQuery((String) it3.next(), stem)) {
                                z = true;
                                break;
                            }
                        }
                    }
                    cells.add(new TableCell(distinctForms, lp0.a, z));
                }
                groups.add(new TableRow(str2, cells));
            }
            // Counts non-empty cells across all rows, with an overflow check on the int counter.
            Iterator it4 = groups.iterator();
            int i = 0;
            while (it4.hasNext()) {
                List list = ((TableRow) it4.next()).cells;
                int i2 = 0;
                if (!list.isEmpty()) {
                    Iterator it5 = list.iterator();
                    while (it5.hasNext()) {
                        if (!((TableCell) it5.next()).forms.isEmpty()) {
                            i2++;
                            if (i2 < 0) {
                                ListFactory.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                i += i2;
            }
            // At least four of the eight possible cells must be filled. With only nominative
            // singular, nominative plural and genitive singular the count is 3, so no table is
            // returned.
            if (i >= 4) {
                return new ConjugationTable(ListFactory.listOfOne(new ConjugationSection("Deklination", ListFactory.listOfArray(new String[]{"Singular", "Plural"}), groups, null, null, 56)), 0, SectionKind.DECLENSION);
            }
        }
        return null;
    }

    @Override
    public final Set filterKnown(Set tags) {
        Set knownTags = super.filterKnown(tags);
        // For Konjunktiv II forms, rare and formal are removed from the set the base class
        // returns.
        if (tags.contains("subjunctive-ii")) {
            knownTags = CharSetFactory.minus(knownTags, CharSetFactory.setOf(new String[]{"rare", "formal"}));
        }
        return knownTags;
    }

    @Override
    public final LinkedHashMap getCaseLabels() {
        return DEGREE_NAMES;
    }

    @Override
    public final Set getFormalTags() {
        return SUPPORTED_FEATURES;
    }

    @Override
    public final Map getGenderLabels() {
        return GENDER_NAMES;
    }

    @Override
    public final List getTenseGroups() {
        return VERB_FORM_GROUPS;
    }

    @Override
    public final Set getSupportedTags() {
        return IGNORED_TAGS;
    }

    @Override
    public final String getImperativeLabel() {
        return IMPERATIVE_LABEL;
    }

    @Override
    public final LinkedHashMap getIndicativeTenses() {
        return TENSE_NAMES;
    }

    @Override
    public final Set getInformalTags() {
        return DEFAULT_FEATURES;
    }

    @Override
    public final Locale getLocale() {
        return GERMAN_LOCALE;
    }

    @Override
    public final Set getRegisterTags() {
        return PREDICATIVE_FORMS;
    }

    @Override
    public final LinkedHashMap getNonFiniteForms() {
        return PARTICIPLE_NAMES;
    }

    @Override
    public final String getNonFiniteTitle() {
        return NON_FINITE_LABEL;
    }

    @Override
    public final String getPluralLabel() {
        return PLURAL_LABEL;
    }
}
