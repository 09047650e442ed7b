/*
 * Turns the tag sets attached to inflected forms into readable form labels, then either summarizes
 * those labels as a short string or lays the forms out as a one-section table. buildFormEntry does
 * the core work: it rejects a tag set holding any tag outside IGNORED_TAGS or the "table-" prefix,
 * derives one label from the person, number, tense, degree, gender and case groups plus mood
 * markers, and appends any register tags as a suffix. describeForms gathers the suffixed texts of
 * all accepted sets. buildTable groups the surface forms by label, orders the rows by FORM_ORDER
 * and drops mood-only rows whose forms appear elsewhere. All shared state is the static lookup
 * tables, which the methods only read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;

public final class InflectionFormProcessor implements Conjugator {

    /**
     * Shared instance; the implicit constructor reads no static field, so creating it before the
     * tables below are set up does no harm.
     */
    public static final InflectionFormProcessor INSTANCE = new InflectionFormProcessor();

    // Tag groups, each mapping a source tag to the word used in form labels.
    public static final LinkedHashMap<String, String> PERSON_TAGS = MapFactory.linkedOf(
            new KeyValue("first-person", "first-person"),
            new KeyValue("second-person", "second-person"),
            new KeyValue("third-person", "third-person"));
    public static final LinkedHashMap<String, String> NUMBER_TAGS = MapFactory.linkedOf(
            new KeyValue("singular", "singular"),
            new KeyValue("plural", "plural"));
    public static final LinkedHashMap<String, String> TENSE_TAGS = MapFactory.linkedOf(
            new KeyValue("present", "present"),
            new KeyValue("past", "past"));
    public static final LinkedHashMap<String, String> DEGREE_TAGS = MapFactory.linkedOf(
            new KeyValue("comparative", "comparative"),
            new KeyValue("superlative", "superlative"),
            new KeyValue("diminutive", "diminutive"));
    public static final LinkedHashMap<String, String> GENDER_TAGS = MapFactory.linkedOf(
            new KeyValue("feminine", "feminine"),
            new KeyValue("masculine", "masculine"),
            new KeyValue("neuter", "neuter"));
    /**
     * Several source tags fold into one label: "nominative" and "subjective" both give
     * "subjective", while "accusative", "objective" and "oblique" give "objective". Each source
     * tag adds its own entry, so a set holding both "nominative" and "subjective" yields two case
     * values and is rejected by the single-value check in buildFormEntry.
     */
    public static final LinkedHashMap<String, String> CASE_TAGS = MapFactory.linkedOf(
            new KeyValue("nominative", "subjective"),
            new KeyValue("subjective", "subjective"),
            new KeyValue("accusative", "objective"),
            new KeyValue("objective", "objective"),
            new KeyValue("oblique", "objective"),
            new KeyValue("possessive", "possessive"),
            new KeyValue("genitive", "genitive"));
    /**
     * The order here fixes the order of the register suffix, whatever order the tag set has; these
     * tags never shape the label itself.
     */
    public static final List<String> REGISTER_TAGS = ListFactory.of(new String[]{
            "archaic", "dated", "rare", "uncommon",
            "colloquial", "informal", "formal", "literary",
            "poetic", "humorous", "childish",
            "nonstandard", "hypercorrect", "misconstruction",
            "dialectal", "regional"
    });

    // Tags a form may carry; a form with any other tag (apart from "table-" ones) is dropped.
    public static final LinkedHashSet<String> IGNORED_TAGS;

    static {
        // Tags that pass the filter in buildFormEntry but add nothing to any label; "pronominal"
        // passes here, but buildTable skips forms that carry it.
        Set<String> other = SetFactory.of(new String[]{
                "form-of", "pronominal", "indicative",
                "US", "UK",
                "Canada", "Australia", "New-Zealand", "Scotland", "Commonwealth", "Southern-US",
                "Internet", "especially", "also", "gender-neutral", "common", "usually", "sometimes", "in-compounds", "modal",
                "suppletive", "Early", "Modern", "Lao"});
        Set<String> persons = PERSON_TAGS.keySet();
        Set<String> numbers = NUMBER_TAGS.keySet();
        Set<String> tenses = TENSE_TAGS.keySet();
        Set<String> degrees = DEGREE_TAGS.keySet();
        Set<String> genders = GENDER_TAGS.keySet();
        Set<String> cases = CASE_TAGS.keySet();
        // The union holds the source-tag keys of every group (not their label values), the
        // non-finite and mood markers, the register tags and the extra tags above; the group maps
        // are declared earlier, so they are filled before this runs.
        IGNORED_TAGS = SetFactory.plus(
                SetFactory.plus(
                        SetFactory.plus(
                                SetFactory.plus(
                                        SetFactory.plus(
                                                SetFactory.plus(
                                                        SetFactory.plus(
                                                                SetFactory.plus(persons, numbers),
                                                                tenses),
                                                        degrees),
                                                genders),
                                        cases),
                                SetFactory.of(new String[]{"participle", "gerund", "infinitive", "imperative", "subjunctive", "reflexive"})),
                        (Iterable) REGISTER_TAGS),
                (Iterable) other);
    }

    /**
     * Any tag beginning with this prefix passes the filter in buildFormEntry without being listed
     * in IGNORED_TAGS.
     */
    private static final String T_STRUCTURE_ABBR_PREFIX = "table-";

    /**
     * Collects the register tags present, in REGISTER_TAGS order, into a suffix: for tags {past,
     * poetic, archaic} the result is " (archaic, poetic)", and with no register tag it is the
     * empty string.
     */
    private static String buildRegisterSuffix(Set<String> tags) {
        List<String> registers = new ArrayList<>();
        for (Object element : REGISTER_TAGS) {
            String tag = (String) element;
            if (tags.contains(tag)) {
                registers.add(tag);
            }
        }
        if (registers.isEmpty()) {
            return "";
        }
        String joinToString = CollectionUtils.joinToString(registers, ", ", null, null, null, 62);
        return CommonHelpers.concatStrings(" (", joinToString, ")");
    }

    // Builds the label and the display forms for one tag set. Returns null when the set holds
    // an unrecognized tag or does not describe a supported form.
    public static NamedItemList buildFormEntry(Set<String> tags) {
        // A set with one unlisted tag, such as "foo", is rejected at once; an empty set passes
        // this filter but later yields no form and returns null.
        if (!tags.isEmpty()) {
            for (String tag : tags) {
                if (!IGNORED_TAGS.contains(tag) && !StringSearch.startsWith(tag, T_STRUCTURE_ABBR_PREFIX, false)) {
                    return null;
                }
            }
        }
        // Computed once and later appended to every form text, never to the label.
        String registerSuffix = buildRegisterSuffix(tags);
        // Persons come out in PERSON_TAGS order, not in the iteration order of the tag set; number
        // and tense below work the same way.
        Map<String, String> personMap = new LinkedHashMap<>();
        for (Object element : PERSON_TAGS.entrySet()) {
            Object obj = element;
            if (tags.contains(((Map.Entry<String, String>) obj).getKey())) {
                personMap.put(((Map.Entry<String, String>) obj).getKey(), ((Map.Entry<String, String>) obj).getValue());
            }
        }
        List<String> persons = CollectionUtils.toList(personMap.values());
        Map<String, String> numberMap = new LinkedHashMap<>();
        for (Object element : NUMBER_TAGS.entrySet()) {
            Object obj = element;
            if (tags.contains(((Map.Entry<String, String>) obj).getKey())) {
                numberMap.put(((Map.Entry<String, String>) obj).getKey(), ((Map.Entry<String, String>) obj).getValue());
            }
        }
        Collection<String> numbers = numberMap.values();
        Map<String, String> tenseMap = new LinkedHashMap<>();
        for (Object element : TENSE_TAGS.entrySet()) {
            Object obj = element;
            if (tags.contains(((Map.Entry<String, String>) obj).getKey())) {
                tenseMap.put(((Map.Entry<String, String>) obj).getKey(), ((Map.Entry<String, String>) obj).getValue());
            }
        }
        Collection<String> tenses = tenseMap.values();
        // Several persons sharing one tense and one number form a combined verb entry: for
        // {first-person, third-person, singular, present} this holds, and the loop below yields
        // "first-person singular present" and "third-person singular present".
        boolean isFullVerbPattern = persons.size() > 1
                && tenses.size() == 1
                && numbers.size() == 1
                && !tags.contains("subjunctive")
                && !tags.contains("imperative")
                && !tags.contains("participle")
                && !tags.contains("gerund")
                && !tags.contains("infinitive");
        List<String> applicableForms;
        if (isFullVerbPattern) {
            Object tenseValue = CollectionUtils.first(tenses);
            Object numberValue = CollectionUtils.first(numbers);
            Iterable<String> personList = persons;
            Collection labeledForms = new ArrayList(CollectionSizes.sizeOrDefault(personList, 10));
            Iterator<? extends String> iterator = personList.iterator();
            while (iterator.hasNext()) {
                labeledForms.add(((String) iterator.next()) + " " + numberValue + " " + tenseValue);
            }
            applicableForms = (List<String>) labeledForms;
        } else {
            // formType stays null whenever the set cannot be named by one label; i4 and
            // nominalCount change only in the participle branch.
            String formType;
            int i4 = 0;
            // Person, number and tense are gathered again from the same tables, giving the same
            // values as above, and degree, gender and case are added so the single-label rules can
            // see every group.
            Map<String, String> personMap2 = new LinkedHashMap<>();
            for (Object element2 : PERSON_TAGS.entrySet()) {
                Object obj2 = element2;
                if (tags.contains(((Map.Entry<String, String>) obj2).getKey())) {
                    personMap2.put(((Map.Entry<String, String>) obj2).getKey(), ((Map.Entry<String, String>) obj2).getValue());
                }
            }
            Collection<String> persons2 = personMap2.values();
            Map<String, String> numberMap2 = new LinkedHashMap<>();
            for (Object element3 : NUMBER_TAGS.entrySet()) {
                Object obj3 = element3;
                if (tags.contains(((Map.Entry<String, String>) obj3).getKey())) {
                    numberMap2.put(((Map.Entry<String, String>) obj3).getKey(), ((Map.Entry<String, String>) obj3).getValue());
                }
            }
            Collection<String> numbers2 = numberMap2.values();
            Map<String, String> tenseMap2 = new LinkedHashMap<>();
            for (Object element4 : TENSE_TAGS.entrySet()) {
                Object obj4 = element4;
                if (tags.contains(((Map.Entry<String, String>) obj4).getKey())) {
                    tenseMap2.put(((Map.Entry<String, String>) obj4).getKey(), ((Map.Entry<String, String>) obj4).getValue());
                }
            }
            Collection<String> tenses2 = tenseMap2.values();
            Map<String, String> degreeMap = new LinkedHashMap<>();
            for (Object element5 : DEGREE_TAGS.entrySet()) {
                Object obj5 = element5;
                if (tags.contains(((Map.Entry<String, String>) obj5).getKey())) {
                    degreeMap.put(((Map.Entry<String, String>) obj5).getKey(), ((Map.Entry<String, String>) obj5).getValue());
                }
            }
            Collection<String> degrees = degreeMap.values();
            Map<String, String> genderMap = new LinkedHashMap<>();
            for (Object element6 : GENDER_TAGS.entrySet()) {
                Object obj6 = element6;
                if (tags.contains(((Map.Entry<String, String>) obj6).getKey())) {
                    genderMap.put(((Map.Entry<String, String>) obj6).getKey(), ((Map.Entry<String, String>) obj6).getValue());
                }
            }
            Collection<String> genders = genderMap.values();
            Map<String, String> caseMap = new LinkedHashMap<>();
            for (Object element7 : CASE_TAGS.entrySet()) {
                Object obj7 = element7;
                if (tags.contains(((Map.Entry<String, String>) obj7).getKey())) {
                    caseMap.put(((Map.Entry<String, String>) obj7).getKey(), ((Map.Entry<String, String>) obj7).getValue());
                }
            }
            List<String> cases = CollectionUtils.copyList(caseMap.values());
            int nominalCount = 0;
            // A label names at most one value per person, number, tense and case group, so
            // {singular, plural, present} gets no label.
            if (persons2.size() <= 1 && numbers2.size() <= 1 && tenses2.size() <= 1 && cases.size() <= 1) {
                // Markers are checked in a fixed precedence: infinitive, then imperative,
                // subjunctive, plain tense, then the nominal rule. The first one present decides
                // the outcome, even when that outcome is null.
                if (!tags.contains("participle") && !tags.contains("gerund")) {
                    if (tags.contains("infinitive")) {
                        // {infinitive} gives "infinitive", but {infinitive, present} gives null
                        // because a tense is present.
                        formType = (tenses2.isEmpty() && persons2.isEmpty() && numbers2.isEmpty()) ? "infinitive" : null;
                    } else if (tags.contains("imperative")) {
                        // {imperative, singular} gives "imperative"; adding "past", any person or
                        // "subjunctive" gives null.
                        formType = (!tags.contains("past") && persons2.isEmpty() && !tags.contains("subjunctive")) ? "imperative" : null;
                    } else if (tags.contains("subjunctive")) {
                        // Needs one tense and no person, and ignores number: {subjunctive, past,
                        // plural} gives "past subjunctive".
                        formType = (!tenses2.isEmpty() && persons2.isEmpty()) ? CollectionUtils.first(tenses2) + " subjunctive" : null;
                    } else if (!tenses2.isEmpty()) {
                        // Joins persons, numbers and tenses in that order, so {third-person,
                        // singular, present} gives "third-person singular present" and {past}
                        // alone gives "past"; any degree, gender or case makes the result null.
                        formType = (degrees.isEmpty() && genders.isEmpty() && cases.isEmpty())
                                ? CollectionUtils.joinToString(CollectionUtils.plus(CollectionUtils.plus(persons2, numbers2), tenses2), " ", null, null, null, 62)
                                : null;
                    } else if (persons2.isEmpty() || tags.contains("reflexive") || !cases.isEmpty()) {
                        // Reached when no person is present, or the set is reflexive or has a
                        // case. The label joins degree, gender and case values, then "reflexive",
                        // then "plural", and falls back to "singular" only when all of those are
                        // absent. So {comparative} gives "comparative", {singular} gives
                        // "singular", and {third-person, masculine, reflexive} gives "masculine
                        // reflexive".
                        int tempCount = !tags.contains("reflexive") ? 0 : 1;
                        String cResult = tempCount != 0 ? "reflexive" : null;
                        int tempCount2 = !tags.contains("plural") ? 0 : 1;
                        String plural = tempCount2 != 0 ? "plural" : null;
                        List newList = CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.toList(degrees), genders), cases), ListFactory.ofNotNull(cResult)), ListFactory.ofNotNull(plural));
                        int tempCount3 = !tags.contains("singular") ? 0 : 1;
                        String sTemp = tempCount3 != 0 ? "singular" : null;
                        String responseText = CollectionUtils.joinToString(newList.isEmpty() ? ListFactory.ofNotNull(sTemp) : newList, " ", null, null, null, 62);
                        formType = responseText.length() == 0 ? null : responseText;
                    } else {
                        // A person with neither a case nor "reflexive", such as {first-person,
                        // plural}, ends here with no label.
                        formType = null;
                    }
                } else {
                    // Participles and gerunds may carry no person, number or other mood marker.
                    // Then "past" gives "past participle", "present" or "gerund" gives "present
                    // participle", and {participle} alone stays null.
                    if (!persons2.isEmpty() || !numbers2.isEmpty() || tags.contains("subjunctive") || tags.contains("imperative") || tags.contains("infinitive")) {
                        nominalCount = 0;
                    } else {
                        nominalCount = 1;
                    }
                    if (nominalCount != 0) {
                        i4 = 1;
                    }
                    formType = i4 != 0 ? (tags.contains("past") ? "past participle" : (tags.contains("present") || tags.contains("gerund") ? "present participle" : null)) : null;
                }
            } else {
                formType = null;
            }
            // This path produces zero or one form.
            applicableForms = ListFactory.ofNotNull(formType);
        }
        List<String> list = applicableForms;
        // No form means the tag set is unsupported, reported as null.
        if (list.isEmpty()) {
            return null;
        }
        // Mood and non-finite sets are labelled by their own form text. Otherwise a set with a
        // tense is labelled by that tense, except that a lone "third-person singular present"
        // keeps its full text. Thus {first-person, singular, past} is labelled "past" with form
        // "first-person singular past", while {comparative} is labelled "comparative".
        String label = (tags.contains("participle") || tags.contains("gerund") || tags.contains("infinitive") || tags.contains("imperative") || tags.contains("subjunctive"))
                ? (String) CollectionUtils.last(list)
                : (!tenses.isEmpty()
                    ? (!isFullVerbPattern && tags.contains("third-person") && tags.contains("singular") && tags.contains("present")
                        ? "third-person singular present"
                        : (String) CollectionUtils.first(tenses))
                    : (String) CollectionUtils.last(list));
        Iterable<String> formList = list;
        // The register suffix goes on each form text only: {past, archaic} yields label "past" and
        // item "past (archaic)".
        Collection suffixedForms = new ArrayList(CollectionSizes.sizeOrDefault(formList, 10));
        for (Object form : formList) {
            suffixedForms.add(((String) form) + registerSuffix);
        }
        return new NamedItemList(label, (ArrayList) suffixedForms);
    }

    @Override
    public final String describeForms(List<SourceForm> forms) {
        // Only accepted tag sets contribute; a form whose tags fail buildFormEntry is left out
        // without any error.
        List<NamedItemList> entries = new ArrayList<>();
        for (Object item : forms) {
            NamedItemList entry = buildFormEntry(((SourceForm) item).tags);
            if (entry != null) {
                entries.add(entry);
            }
        }
        Collection labels = new ArrayList();
        for (NamedItemList entry : entries) {
            CollectionAdds.addAll(labels, entry.items);
        }
        // Repeated texts count once, so two forms that both yield "past" add a single entry.
        List list = CollectionUtils.toList(CollectionUtils.distinct((Iterable) labels));
        if (list.isEmpty()) {
            return null;
        }
        // At most three texts are joined: texts "infinitive", "past" and "past participle" give
        // "infinitive / past / past participle", and a fourth distinct text is dropped.
        List taken = CollectionUtils.take(list, 3);
        String joinToString = CollectionUtils.joinToString(taken, " / ", null, null, null, 62);
        return joinToString;
    }

    @Override
    public final ConjugationTable buildTable(String lemmaKana, String surfaceForm, List<SourceForm> forms) {
        // Lowercased with a fixed English locale so the match below does not depend on the default
        // locale; null when no surface form is given, which leaves every row unflagged.
        String norm = surfaceForm != null ? CommonHelpers.toLowerCaseLocale(LOCALE, surfaceForm, LOCALE) : null;
        Map<String, List<String>> formsByTag = new LinkedHashMap<>();
        for (Object element : forms) {
            Object obj = element;
            // Pronominal forms are kept out of the table even though buildFormEntry would accept
            // their tags.
            if (!((SourceForm) obj).tags.contains("pronominal")) {
                NamedItemList alt = buildFormEntry(((SourceForm) obj).tags);
                if (alt != null) {
                    String key = alt.name;
                    // Surface forms are grouped by label; each label's list keeps first-seen order
                    // and skips repeats of the same text.
                    Object existing = formsByTag.get(key);
                    if (existing == null) {
                        ArrayList arrayList = new ArrayList();
                        formsByTag.put(key, arrayList);
                        existing = arrayList;
                    }
                    List<String> list = (List) existing;
                    if (!list.contains(((SourceForm) obj).form)) {
                        list.add(((SourceForm) obj).form);
                    }
                }
            }
        }
        // Known labels come first in FORM_ORDER order, then any other labels in the order they
        // were first met, which the LinkedHashMap keeps.
        List ordered = new ArrayList();
        for (Object formName : FORM_ORDER) {
            if (formsByTag.containsKey((String) formName)) {
                ordered.add(formName);
            }
        }
        Collection unordered = new ArrayList();
        for (Object key : formsByTag.keySet()) {
            if (!FORM_ORDER.contains((String) key)) {
                unordered.add(key);
            }
        }
        List allKeys = CollectionUtils.plus((Collection) ordered, (Iterable) unordered);
        Collection mainKeyList = new ArrayList();
        for (Object key : allKeys) {
            if (!MOOD_ONLY_TAGS.contains((String) key)) {
                mainKeyList.add(key);
            }
        }
        List mainKeys = (List) mainKeyList;
        // Union of the surface forms listed under every label that is not mood-only.
        Set coveredByMain = new HashSet();
        for (Object key2 : mainKeys) {
            // getOrFail cannot miss here because every key came from formsByTag.
            CollectionAdds.addAll(coveredByMain, (Iterable) MapFactory.getOrFail(formsByTag, (String) key2));
        }
        // Mood-only keys are kept only when they add a form not already listed under another key.
        List selectedKeys = new ArrayList();
        // If "imperative" and "infinitive" both hold only "go", the imperative row is dropped; if
        // "imperative" also held a form listed under no other label, it would stay.
        for (Object element : allKeys) {
            String key3 = (String) element;
            if (MOOD_ONLY_TAGS.contains(key3)) {
                Iterable tagForms = (Iterable) MapFactory.getOrFail(formsByTag, key3);
                boolean allInMain = true;
                for (Object tagForm : tagForms) {
                    if (!coveredByMain.contains((String) tagForm)) {
                        allInMain = false;
                        break;
                    }
                }
                if (allInMain) {
                    continue;
                }
            }
            selectedKeys.add(element);
        }
        // A table needs at least two rows, so a word whose forms all fall under one label, such as
        // "past", gets null.
        if (selectedKeys.size() < 2) {
            return null;
        }
        Collection groups = new ArrayList(CollectionSizes.sizeOrDefault(selectedKeys, 10));
        for (Object item : selectedKeys) {
            String key4 = (String) item;
            List<String> formList = (List<String>) MapFactory.getOrFail(formsByTag, key4);
            // The third TableCell argument is true only when the lowercased surface form equals
            // one of the row's stored forms exactly.
            TableCell cellDataOrNull = (norm != null && formList.contains(norm)) ? new TableCell(formList, EmptyList.INSTANCE, true) : new TableCell(formList, EmptyList.INSTANCE, false);
            groups.add(new TableRow(key4, ListFactory.singleton(cellDataOrNull)));
        }
        EmptyList group = EmptyList.INSTANCE;
        // Every row goes into one section titled "Forms".
        List sectionList = ListFactory.singleton(new ConjugationSection("Forms", group, (ArrayList) groups, null, null, 24));
        return new ConjugationTable(sectionList, 0, SectionKind.FORMS);
    }

    // Display order of known form labels; other labels follow in the order they were found.
    public static final List<String> FORM_ORDER = ListFactory.of(new String[]{
            "infinitive",
            "present", "third-person singular present",
            "present subjunctive",
            "imperative",
            "past", "past subjunctive",
            "past participle", "present participle"
    });

    /**
     * These are labels, not source tags; buildTable drops their rows when every form in them is
     * already listed under another label.
     */
    public static final Set<String> MOOD_ONLY_TAGS = SetFactory.of(new String[]{
            "present subjunctive", "past subjunctive", "imperative"});

    /**
     * Used only to lowercase the surface form in buildTable.
     */
    public static final Locale LOCALE = Locale.ENGLISH;
}
