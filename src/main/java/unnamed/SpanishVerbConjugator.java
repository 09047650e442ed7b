/*
 * Turns tagged inflected forms of a verb into ConjugatedForm records, then builds either a short
 * summary line or a conjugation table from them. Both describeForms and buildTable first pass
 * every SourceForm through toForm. toForm checks the tags and reads person, number, mood, register
 * and tense from them, handing finite readings to finiteForm; a form it cannot read comes back
 * null and is dropped. Tenses, pronouns, lexicon labels and other language data come from abstract
 * getters that a subclass supplies, and the overridable hooks default to false, null or empty
 * results. The person, number and mood tables are static and shared by all instances, while each
 * instance holds three lazily computed tag sets.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Subclasses supply the language data through the abstract getters. While the hook methods keep
 * their default null, false or empty results, negative imperatives, personal infinitives, stem
 * composition, pronoun hiding and nominal tables all stay switched off.
 */
public abstract class SpanishVerbConjugator implements Conjugator {
    /**
     * Maps each person tag to 1, 2 or 3. Because the map is linked, toForm collects person values
     * in first, second, third order.
     */
    public static final LinkedHashMap personMap;
    /**
     * Maps a number tag to the plural flag. A form tagged both singular and plural therefore
     * yields two number values, false and true.
     */
    public static final Map numberMap;
    /**
     * The mood tags that toForm reads directly from a form's tags. When none is present, toForm
     * guesses the mood from the tense tags.
     */
    public static final Set moods;
    /**
     * A tag from this set marks the formal register in finiteForm, and it also counts as a
     * register tag that blocks non-finite readings in toForm.
     */
    public final Set formalTags = SetUtils.setOf(new String[]{"formal", "second-person-semantically"});
    public final Set informalTags = SetUtils.singletonSet("informal");
    /**
     * By default this field, baseTags, registerTags, auxiliaryTags and pronounSuffixes all refer
     * to the one shared EmptySet.INSTANCE. The getters, not the fields, decide which set each step
     * uses.
     */
    public final EmptySet excludedTags = EmptySet.INSTANCE;
    public final EmptySet baseTags = excludedTags;
    public final EmptySet registerTags = baseTags;
    /**
     * Default for getNominalNotes. toForm matches its keys against a form's tags and appends the
     * matching values to the labels of a nominal reading.
     */
    public final Map nominalNotes;
    public final EmptySet auxiliaryTags;
    public final EmptySet pronounSuffixes;
    /**
     * Read through getLazyTags. In toForm, a tag from this set must be covered by the chosen
     * non-finite key, an imperative tag or a matched tense key, or the form is rejected.
     */
    public final LazyValue lazyTags;
    /**
     * Holds the allowed pairs of person number and plural flag for imperatives. finiteForm rejects
     * an imperative whose person and number combination is not in this set.
     */
    public final LazyValue imperativePersons;
    /**
     * The whitelist used at the start of toForm. Any tag outside this set that does not start with
     * "table-" makes the whole form unreadable.
     */
    public final LazyValue skipTags;

    static {
        // Fills the static tables once, when the class loads. Insertion order matters only for
        // personMap, which is built as a linked map.
        ValuePair[] persons = new ValuePair[3];
        persons[0] = new ValuePair("first-person", Integer.valueOf(1));
        persons[1] = new ValuePair("second-person", Integer.valueOf(2));
        persons[2] = new ValuePair("third-person", Integer.valueOf(3));
        personMap = MapUtils.linkedMapOf(persons);
        ValuePair[] numbers = new ValuePair[2];
        numbers[0] = new ValuePair("singular", Boolean.FALSE);
        numbers[1] = new ValuePair("plural", Boolean.TRUE);
        numberMap = MapUtils.mapOf(numbers);
        moods = SetUtils.setOf(new String[]{"indicative", "subjunctive", "imperative"});
    }

    /**
     * Each LazyValue wraps a TagSetInitializer bound to this instance, with selector 0, 1 or 2.
     * The fields are read only through getValue, in getLazyTags, finiteForm and toForm.
     */
    public SpanishVerbConjugator() {
        new LinkedHashMap<>();
        nominalNotes = MapsKt.emptyMap();
        auxiliaryTags = registerTags;
        pronounSuffixes = auxiliaryTags;
        lazyTags = new LazyValue(new TagSetInitializer(this, 0));
        imperativePersons = new LazyValue(new TagSetInitializer(this, 1));
        skipTags = new LazyValue(new TagSetInitializer(this, 2));
    }

    /**
     * Tags from this set are copied into a finite form's register marks (its tableRareTags). Table
     * columns test those marks through their condition pair.
     */
    public Set getRegisterTags() {
        return registerTags;
    }

    /**
     * Defaults to EmptyTagMap.INSTANCE. Its entries are consulted only when toForm builds a
     * nominal reading.
     */
    public Map getNominalNotes() {
        return nominalNotes;
    }

    public final Set getLazyTags() {
        return (Set) lazyTags.getValue();
    }

    /**
     * A hook for matchesQuery: returning true also lets the text after a space match the query.
     */
    public boolean matchesAfterSpace() {
        return false;
    }

    /**
     * Presence of one of these tags gives a finite form the VOSEO register in finiteForm, and it
     * makes buildSingleForm return null.
     */
    public Set getExcludedTags() {
        return excludedTags;
    }

    /**
     * Matches when the whole form equals the query, or when the text before a space or an
     * apostrophe equals it. For form "ab cd", query "ab" matches through the space clause; query
     * "cd" matches only if matchesAfterSpace returns true. The comparison is exact, and buildTable
     * lowercases only the query, never the form.
     */
    public final boolean matchesQuery(String form, String query) {
        return form.equals(query)
                || StringHelpers.containsChar(form, ' ') && StringHelpers.beforeChar(form, ' ', form).equals(query)
                || StringHelpers.containsChar(form, '\'') && StringHelpers.beforeChar(form, '\'', form).equals(query)
                || matchesAfterSpace() && StringHelpers.containsChar(form, ' ')
                        && StringHelpers.afterChar(' ', form).equals(query);
    }

    /**
     * finiteForm uses these persons when a form has exactly one number tag and no person tag. The
     * default empty list makes finiteForm reject such forms.
     */
    public List getDefaultPersons(Set moodSet) {
        return EmptyList.INSTANCE;
    }

    /**
     * When true, buildTable keeps forms ending in a pronoun suffix even if hidesPronounForms asks
     * to hide them.
     */
    public boolean isPronominal(String lemma) {
        return false;
    }

    /**
     * Accepts a nominal reading only when the form has no person tag, at most one number tag, no
     * negative and no "past". Any excluded tag rejects it. For tags {feminine, plural} the label
     * is the feminine gender label followed by the plural label, and the number is true. With no
     * number tag, singleOrNull leaves the number null.
     */
    public NominalReading buildSingleForm(Set tags, ArrayList persons, ArrayList numbers, boolean negative) {
        if (persons.isEmpty() && numbers.size() <= 1 && !negative && !tags.contains("past")) {
            for (Object tag : tags) {
                if (getExcludedTags().contains((String) tag)) {
                    return null;
                }
            }
            String label = buildNumberGender(tags, false);
            if (label != null) {
                return new NominalReading(label, (Boolean) CollectionHelpers.singleOrNull(numbers), 2);
            }
        }
        return null;
    }

    /**
     * The default null means buildTable returns null whenever every readable form is nominal.
     */
    public ConjugationTable buildNominalTable(String query, ArrayList readings) {
        return null;
    }

    /**
     * Keeps only tags that are lexicon keys. toForm uses the result to pick lexicon labels for the
     * form's parts.
     */
    public Set filterKnown(Set tags) {
        HashSet known = new HashSet<>();
        for (Object tag : tags) {
            if (getLexicon().containsKey((String) tag)) {
                known.add(tag);
            }
        }
        return known;
    }

    /**
     * Builds a summary of up to three lines separated by "; ". Parts are grouped by their plural
     * field, which finiteForm fills with the pronoun and the other paths leave null, and each
     * group's labels become "form (notes)". Keys whose label lists are equal are merged, sorted
     * with TagComparator and joined by " / ". For example, if pronouns A and B both map to
     * [present] and C maps to [past], the lines read "A / B · present" and "C · past". The method
     * returns null when no source yields any part.
     */
    @Override
    public final String describeForms(List sources) {
        ArrayList conjugated = new ArrayList<>();
        for (Object source : sources) {
            ConjugatedForm conjugatedForm = toForm((SourceForm) source);
            if (conjugatedForm != null) {
                conjugated.add(conjugatedForm);
            }
        }
        ArrayList parts = new ArrayList<>();
        for (Object item : conjugated) {
            CollectionAdds.addAll(parts, ((ConjugatedForm) item).forms);
        }
        // Identical parts coming from different sources collapse into one here. If every source
        // was unreadable, the list is empty.
        List distinctParts = CollectionHelpers.toList(CollectionHelpers.toMutableSet(parts));
        if (distinctParts.isEmpty()) {
            return null;
        }
        LinkedHashMap partsByKey = new LinkedHashMap<>();
        for (Object item : distinctParts) {
            // The key can be null for non-finite and nominal parts. LinkedHashMap accepts a null
            // key, so those parts form a group of their own.
            String key = ((FormPart) item).plural;
            Object group = partsByKey.get(key);
            if (group == null) {
                group = new ArrayList<>();
                partsByKey.put(key, group);
            }
            ((List) group).add(item);
        }
        LinkedHashMap labelsByKey = new LinkedHashMap<>(MapUtils.capacityFor(partsByKey.size()));
        for (Map.Entry entry : (Set<Map.Entry>) partsByKey.entrySet()) {
            Object key = entry.getKey();
            Iterable group = (List) entry.getValue();
            ArrayList labels = new ArrayList<>(SizeHelpers.sizeOrDefault(group, 10));
            for (FormPart part : (Iterable<FormPart>) group) {
                boolean empty = part.gender.isEmpty();
                String label = part.form;
                if (!empty) {
                    // Notes such as gender or lexicon labels are appended in parentheses, e.g. "F
                    // (n1, n2)".
                    label = label + " (" + CollectionHelpers.joinToString(part.gender, ", ", null, null, null, 62) + ")";
                }
                labels.add(label);
            }
            labelsByKey.put(key, CollectionHelpers.toList(CollectionHelpers.toMutableSet(labels)));
        }
        // Keys that share exactly the same labels are shown together
        LinkedHashMap keysByLabels = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) labelsByKey.entrySet()) {
            String key = (String) entry.getKey();
            List labels = (List) entry.getValue();
            // The label list itself is the map key, so two keys merge only when their labels are
            // equal in the same order.
            Object keys = keysByLabels.get(labels);
            if (keys == null) {
                keys = new ArrayList<>();
                keysByLabels.put(labels, keys);
            }
            ((List) keys).add(key);
        }
        ArrayList lines = new ArrayList<>(keysByLabels.size());
        for (Map.Entry entry : (Set<Map.Entry>) keysByLabels.entrySet()) {
            List labels = (List) entry.getKey();
            // withoutNulls drops the null key, so the null-keyed group produces an empty key
            // string.
            String keys = CollectionHelpers.joinToString(
                    CollectionHelpers.sortedWith(CollectionHelpers.withoutNulls((List) entry.getValue()),
                            new MultiComparator(12, this)),
                    " / ", null, null, null, 62);
            // Turning an empty key into null lets nonNullList drop it. The line then shows only
            // the labels, with no " · " separator.
            if (keys.length() == 0) {
                keys = null;
            }
            lines.add(CollectionHelpers.joinToString(
                    ArrayHelpers.nonNullList(new String[]{keys, CollectionHelpers.joinToString(labels, " / ", null, null, null, 62)}),
                    " \u00b7 ", null, null, null, 62));
        }
        // Lines past the third are silently dropped.
        return CollectionHelpers.joinToString(CollectionHelpers.take(lines, 3), "; ", null, null, null, 62);
    }

    /**
     * Builds a conjugation table when at least one readable form is not nominal; otherwise it
     * hands nominal readings to buildNominalTable. The table has one section per tense group, with
     * person rows and tense columns, then a final non-finite section. It returns null if fewer
     * than six finite cells hold plain forms. The section shown first is the first one containing
     * a cell that matches the query.
     */
    @Override
    public final ConjugationTable buildTable(String lemma, String query, List sources) {
        boolean pronominal = isPronominal(lemma);
        ArrayList kept = new ArrayList<>();
        for (Object source : sources) {
            // Sources tagged "pronominal" are always left out of the table, whatever isPronominal
            // returns.
            if (!((SourceForm) source).tags.contains("pronominal")) {
                kept.add(source);
            }
        }
        ArrayList conjugated = new ArrayList<>();
        for (Object source : kept) {
            ConjugatedForm conjugatedForm = toForm((SourceForm) source);
            if (conjugatedForm != null) {
                conjugated.add(conjugatedForm);
            }
        }
        String normalizedQuery;
        if (query != null) {
            // The query is lowercased with the subclass locale. Forms are compared to it as they
            // are, through matchesQuery.
            normalizedQuery = query.toLowerCase(getLocale());
        } else {
            normalizedQuery = null;
        }
        boolean hasVerbal = false;
        // A single finite or non-finite form is enough to choose the conjugation path over the
        // nominal one.
        for (Object item : conjugated) {
            if (((ConjugatedForm) item).formClass != FormClass.NOMINAL) {
                hasVerbal = true;
                break;
            }
        }
        if (hasVerbal) {
            ArrayList simpleForms = new ArrayList<>();
            for (Object item : conjugated) {
                ConjugatedForm conjugatedForm = (ConjugatedForm) item;
                // Forms built by toForm's base-tag recursion carry a stem and are kept out of the
                // table entirely.
                if (conjugatedForm.stem == null) {
                    // When hiding is on and the lemma is not pronominal, a form such as "X Y" is
                    // skipped if Y is one of the pronoun suffixes.
                    if (!pronominal && hidesPronounForms()) {
                        String text = conjugatedForm.source.form;
                        if (StringHelpers.containsChar(text, ' ')
                                && getPronounSuffixes().contains(StringHelpers.afterChar(' ', text))) {
                            continue;
                        }
                    }
                    simpleForms.add(item);
                }
            }
            Iterable groups = getTenseGroups();
            ArrayList sections = new ArrayList<>(SizeHelpers.sizeOrDefault(groups, 10));
            for (TenseGroup group : (Iterable<TenseGroup>) groups) {
                Iterable personRows = group.rows;
                Iterable columns = group.columns;
                ArrayList rows = new ArrayList<>(SizeHelpers.sizeOrDefault(personRows, 10));
                for (PersonRow row : (Iterable<PersonRow>) personRows) {
                    String rowLabel = row.label;
                    ArrayList cells = new ArrayList<>(SizeHelpers.sizeOrDefault(columns, 10));
                    for (SearchQuery column : (Iterable<SearchQuery>) columns) {
                        ArrayList matching = new ArrayList<>();
                        for (Object item : simpleForms) {
                            ConjugatedForm conjugatedForm = (ConjugatedForm) item;
                            // A form fills a cell only if it is finite, its mood set contains the
                            // column's mood, and it has the column's tense tag set. Its register
                            // marks must also pass the column condition, and its negative flag,
                            // person and number must match. A condition (t, true) accepts only
                            // forms whose register marks contain t; (t, false) accepts only forms
                            // whose marks lack it.
                            if (conjugatedForm.formClass == FormClass.FINITE) {
                                Set formMoods = conjugatedForm.rareTags;
                                String mood = column.mood;
                                Boolean negative = column.negative;
                                Pair2 condition = column.condition;
                                if (formMoods.contains(mood)) {
                                    Set tenseTags = column.tenseTags;
                                    if ((tenseTags == null || conjugatedForm.genderForm.contains(tenseTags))
                                            && (condition == null || conjugatedForm.tableRareTags.contains(condition.first)
                                                    == ((Boolean) condition.second).booleanValue())
                                            && (negative == null || Boolean.valueOf(conjugatedForm.negative).equals(negative))
                                            && conjugatedForm.person.contains(row.person)
                                            && Equality.areEqual(conjugatedForm.number, Boolean.valueOf(row.plural))) {
                                        matching.add(item);
                                    }
                                }
                            }
                        }
                        // Voseo forms are split off and kept as the cell's second list. They never
                        // get the negative prefix and are not counted as filled.
                        Register voseo = Register.VOSEO;
                        ArrayList plainForms = new ArrayList<>();
                        for (Object item : matching) {
                            if (((ConjugatedForm) item).regCh != voseo) {
                                plainForms.add(item);
                            }
                        }
                        ArrayList plainTexts = new ArrayList<>(SizeHelpers.sizeOrDefault(plainForms, 10));
                        for (Object item : plainForms) {
                            plainTexts.add(((ConjugatedForm) item).source.form);
                        }
                        List plainList = CollectionHelpers.toList(CollectionHelpers.toMutableSet(plainTexts));
                        ArrayList voseoForms = new ArrayList<>();
                        for (Object item : matching) {
                            if (((ConjugatedForm) item).regCh == voseo) {
                                voseoForms.add(item);
                            }
                        }
                        ArrayList voseoTexts = new ArrayList<>(SizeHelpers.sizeOrDefault(voseoForms, 10));
                        for (Object item : voseoForms) {
                            voseoTexts.add(((ConjugatedForm) item).source.form);
                        }
                        List voseoList = CollectionHelpers.toList(CollectionHelpers.toMutableSet(voseoTexts));
                        // A cell gets the negative prefix only if the subclass supplies one and
                        // some matching form is negative. In that case prefix P and text T become
                        // PT, while a text that already begins with P is left unchanged.
                        String prefix = getNegativePrefix();
                        boolean anyNegative = false;
                        if (prefix != null && !matching.isEmpty()) {
                            for (Object item : matching) {
                                if (((ConjugatedForm) item).negative) {
                                    anyNegative = true;
                                    break;
                                }
                            }
                        }
                        List shown;
                        if (anyNegative) {
                            ArrayList prefixed = new ArrayList<>(SizeHelpers.sizeOrDefault(plainList, 10));
                            shown = prefixed;
                            for (String text : (List<String>) plainList) {
                                if (!PrefixHelpers.startsWith(text, prefix, false)) {
                                    text = prefix.concat(text);
                                }
                                prefixed.add(text);
                            }
                        } else {
                            shown = plainList;
                        }
                        // The query is tested against the unprefixed plain texts and the voseo
                        // texts together.
                        boolean matches = false;
                        if (normalizedQuery != null) {
                            ArrayList allTexts = CollectionHelpers.plus(plainList, voseoList);
                            for (Object text : allTexts) {
                                if (matchesQuery((String) text, normalizedQuery)) {
                                    matches = true;
                                    break;
                                }
                            }
                        }
                        cells.add(new TableCell(shown, voseoList, matches));
                    }
                    rows.add(new TableRow(rowLabel, cells));
                }
                // Collects the positions of footnoted columns. The group footnote is attached only
                // if at least one such position exists.
                Iterable indexedColumns = CollectionsKt.withIndex(columns);
                ArrayList footnotedColumns = new ArrayList<>();
                Iterator columnIterator = indexedColumns.iterator();
                while (true) {
                    Iterator indexedIterator = columnIterator;
                    if (!indexedIterator.hasNext()) {
                        break;
                    }
                    Object item = indexedIterator.next();
                    if (((SearchQuery) ((IndexedValue) item).getValue()).footnoted) {
                        footnotedColumns.add(item);
                    }
                }
                ArrayList footnotedIndices = new ArrayList<>(SizeHelpers.sizeOrDefault(footnotedColumns, 10));
                for (Object item : footnotedColumns) {
                    footnotedIndices.add(Integer.valueOf(((IndexedValue) item).getIndex()));
                }
                Set footnoted = CollectionHelpers.toSet(footnotedIndices);
                String title = group.title;
                ArrayList columnLabels = new ArrayList<>(SizeHelpers.sizeOrDefault(columns, 10));
                for (SearchQuery column : (Iterable<SearchQuery>) columns) {
                    columnLabels.add(column.label);
                }
                String footnote = !footnoted.isEmpty() ? group.footnote : null;
                sections.add(new ConjugationSection(title, columnLabels, rows, footnoted, footnote, 32));
            }
            // Counts cells whose plain list is non-empty over all sections. A cell holding only
            // voseo forms does not count.
            int filled = 0;
            for (Object section : sections) {
                ArrayList sectionRows = ((ConjugationSection) section).rows;
                int sectionFilled = 0;
                for (Object row : sectionRows) {
                    List cells = ((TableRow) row).cells;
                    int rowFilled;
                    if (cells.isEmpty()) {
                        rowFilled = 0;
                    } else {
                        rowFilled = 0;
                        for (Object cell : cells) {
                            if (!((TableCell) cell).forms.isEmpty() && ++rowFilled < 0) {
                                ListHelpers.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    sectionFilled += rowFilled;
                }
                filled += sectionFilled;
            }
            // Too sparse to be worth a conjugation table
            if (filled < 6) {
                return null;
            }
            // Each distinct label in the non-finite map becomes a row, collecting forms whose
            // infinitive field equals the label. Forms with a participle field are excluded, which
            // leaves out participles carrying an agreement label. Rows with no forms are omitted.
            Collection nonFiniteValues = getNonFiniteForms().values();
            Iterable nonFiniteLabels = CollectionHelpers.toList(CollectionHelpers.toMutableSet(nonFiniteValues));
            ArrayList nonFiniteRows = new ArrayList<>();
            EmptyList none = EmptyList.INSTANCE;
            for (Object labelObject : nonFiniteLabels) {
                String label = (String) labelObject;
                ArrayList matching = new ArrayList<>();
                for (Object item : simpleForms) {
                    ConjugatedForm conjugatedForm = (ConjugatedForm) item;
                    if (Equality.areEqual(conjugatedForm.infinitive, label) && conjugatedForm.participle == null) {
                        matching.add(item);
                    }
                }
                ArrayList texts = new ArrayList<>(SizeHelpers.sizeOrDefault(matching, 10));
                for (Object item : matching) {
                    texts.add(((ConjugatedForm) item).source.form);
                }
                List distinctTexts = CollectionHelpers.toList(CollectionHelpers.toMutableSet(texts));
                TableRow row;
                if (distinctTexts.isEmpty()) {
                    row = null;
                } else {
                    boolean matches = false;
                    if (normalizedQuery != null && !distinctTexts.isEmpty()) {
                        for (Object text : distinctTexts) {
                            if (matchesQuery((String) text, normalizedQuery)) {
                                matches = true;
                                break;
                            }
                        }
                    }
                    List cells = ListHelpers.singletonList(new TableCell(distinctTexts, none, matches));
                    row = new TableRow(label, cells);
                }
                if (row != null) {
                    nonFiniteRows.add(row);
                }
            }
            // The non-finite section is always appended last and has no column labels, even when
            // it has no rows.
            ArrayList allSections = CollectionHelpers.plusElement(sections,
                    new ConjugationSection(getNonFiniteTitle(), none, nonFiniteRows, null, null, 24));
            // Open the table at the first section containing the queried form
            int selected = -1;
            int index = 0;
            search:
            for (Object section : allSections) {
                ArrayList sectionRows = ((ConjugationSection) section).rows;
                for (Object row : sectionRows) {
                    List cells = ((TableRow) row).cells;
                    for (Object cell : cells) {
                        if (((TableCell) cell).matches) {
                            selected = index;
                            break search;
                        }
                    }
                }
                index++;
            }
            return new ConjugationTable(allSections, selected < 0 ? 0 : selected, SectionKind.CONJUGATION);
        }
        // Every form reaching this point is nominal. toForm stores the reading text in the
        // participle field, so requireNonNull holds here. Each reading is paired with its source
        // text.
        ArrayList readings = new ArrayList<>(SizeHelpers.sizeOrDefault(conjugated, 10));
        for (Object item : conjugated) {
            ConjugatedForm conjugatedForm = (ConjugatedForm) item;
            String text = conjugatedForm.source.form;
            NominalReading reading = new NominalReading(Objects.requireNonNull(conjugatedForm.participle),
                    conjugatedForm.detail, conjugatedForm.number);
            readings.add(new IntPair(text, reading));
        }
        return buildNominalTable(normalizedQuery, readings);
    }

    /**
     * Builds the agreement label in a fixed order: case labels in the order of the case map, then
     * at most one gender label, then the plural label, all joined by spaces. Gender is skipped
     * when both feminine and masculine are present. Feminine wins over neuter, and masculine is
     * dropped for a singular participle. So {masculine, singular} as a participle gives null,
     * while {masculine, plural} gives the masculine label followed by the plural label.
     */
    public final String buildNumberGender(Set tags, boolean participle) {
        List labels = ListHelpers.newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) getCaseLabels().entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (tags.contains(key)) {
                labels.add(value);
            }
        }
        if (!tags.contains("feminine") || !tags.contains("masculine")) {
            if (tags.contains("feminine")) {
                String label = (String) getGenderLabels().get("feminine");
                if (label != null) {
                    labels.add(label);
                }
            } else if (tags.contains("masculine") && (tags.contains("plural") || !participle)) {
                String label = (String) getGenderLabels().get("masculine");
                if (label != null) {
                    labels.add(label);
                }
            } else if (tags.contains("neuter")) {
                String label = (String) getGenderLabels().get("neuter");
                if (label != null) {
                    labels.add(label);
                }
            }
        }
        if (tags.contains("plural")) {
            labels.add(getPluralLabel());
        }
        String label = CollectionHelpers.joinToString(ListHelpers.build(labels), " ", null, null, null, 62);
        // No matching tag produces an empty string, which becomes null so that callers can tell
        // there is no agreement label.
        return label.length() == 0 ? null : label;
    }

    /**
     * The default null makes toForm reject every form that carries a base tag.
     */
    public String stemFor(String form, Set tags) {
        return null;
    }

    /**
     * Reads one SourceForm. A form carrying a base tag is read recursively without those tags and
     * then combined with a stem. A form matching a non-finite key becomes a non-finite reading,
     * and a form with no mood and no lazy tags may be read as nominal. Otherwise the mood and
     * tenses are resolved and the result comes from finiteForm. The personal-infinitive branch
     * comes last. Any unreadable or ambiguous combination returns null.
     */
    public final ConjugatedForm toForm(SourceForm sf) {
        Set tags = sf.tags;
        String form = sf.form;
        // Every tag must be one the conjugator understands
        for (Object tag : tags) {
            String text = (String) tag;
            if (!((Set) skipTags.getValue()).contains(text) && !PrefixHelpers.startsWith(text, "table-", false)) {
                return null;
            }
        }
        // The recursive call passes the tags minus the base tags, so it cannot reach this branch
        // again and the recursion ends after one level.
        if (!getBaseTags().isEmpty() && !tags.isEmpty()) {
            boolean hasBaseTag = false;
            for (Object tag : tags) {
                if (getBaseTags().contains((String) tag)) {
                    hasBaseTag = true;
                    break;
                }
            }
            if (hasBaseTag) {
                Set remaining = SetUtils.minus(tags, getBaseTags());
                ConjugatedForm base = toForm(new SourceForm(form, remaining));
                if (base == null) {
                    return null;
                }
                String stem = stemFor(form, tags);
                if (stem == null) {
                    return null;
                }
                Iterable baseParts = base.forms;
                ArrayList combined = new ArrayList<>(SizeHelpers.sizeOrDefault(baseParts, 10));
                for (FormPart part : (Iterable<FormPart>) baseParts) {
                    // Each part of the inner reading becomes "form + stem", e.g. "F + S", keeping
                    // its key and notes.
                    String form2 = CommonHelpers.concatThree(part.form, " + ", stem);
                    combined.add(new FormPart(part.plural, form2, part.gender));
                }
                // Copies every field of the inner reading except the stem and the parts. The
                // non-null stem is what keeps this form out of buildTable.
                return new ConjugatedForm(sf, base.formClass, stem, base.person, base.number, base.regCh, base.rareTags,
                        base.genderForm, base.tableRareTags, base.negative, base.infinitive, base.participle, base.detail,
                        combined);
            }
        }
        ArrayList personEntries = new ArrayList<>();
        for (Object entry : personMap.entrySet()) {
            if (tags.contains(((Map.Entry) entry).getKey())) {
                personEntries.add(entry);
            }
        }
        ArrayList pvals = new ArrayList<>(SizeHelpers.sizeOrDefault(personEntries, 10));
        for (Object entry : personEntries) {
            pvals.add((Integer) ((Map.Entry) entry).getValue());
        }
        ArrayList numberEntries = new ArrayList<>();
        for (Object entry : numberMap.entrySet()) {
            if (tags.contains(((Map.Entry) entry).getKey())) {
                numberEntries.add(entry);
            }
        }
        // Tagging both numbers yields [false, true]. finiteForm then builds pronouns for each
        // number but records only the first as the form's number.
        ArrayList numbers = new ArrayList<>(SizeHelpers.sizeOrDefault(numberEntries, 10));
        for (Object entry : numberEntries) {
            Boolean value = (Boolean) ((Map.Entry) entry).getValue();
            numbers.add(value);
        }
        // moodTags starts as an alias of moodList and is replaced with a guessed single mood
        // further down when no mood tag is present.
        ArrayList moodList = new ArrayList<>();
        List moodTags = moodList;
        for (Object mood : moods) {
            if (tags.contains((String) mood)) {
                moodList.add(mood);
            }
        }
        boolean negative = tags.contains("negative");
        boolean hasGenderOrCase = false;
        for (Object tag : tags) {
            if (getGenderLabels().containsKey((String) tag) || getCaseLabels().containsKey((String) tag)) {
                hasGenderOrCase = true;
                break;
            }
        }
        boolean hasRegister = false;
        for (Object tag : tags) {
            String text = (String) tag;
            if (getFormalTags().contains(text) || getInformalTags().contains(text) || getExcludedTags().contains(text)) {
                hasRegister = true;
                break;
            }
        }
        // Labels of the lexicon entries whose keys are among the tags, deduplicated. They are
        // attached to every part the form produces.
        Set mappedTags = filterKnown(tags);
        ArrayList lexiconEntries = new ArrayList<>();
        for (Object entry : getLexicon().entrySet()) {
            if (mappedTags.contains(((Map.Entry) entry).getKey())) {
                lexiconEntries.add(entry);
            }
        }
        ArrayList lexiconLabels = new ArrayList<>(SizeHelpers.sizeOrDefault(lexiconEntries, 10));
        for (Object entry : lexiconEntries) {
            lexiconLabels.add((String) ((Map.Entry) entry).getValue());
        }
        List labels = CollectionHelpers.toList(CollectionHelpers.toMutableSet(lexiconLabels));
        String infinitiveLabel = getInfinitiveLabel();
        EmptyList none = EmptyList.INSTANCE;
        // The main path runs unless an infinitive label is configured, the form is tagged
        // "infinitive" and it has person tags. Only that case takes the personal-infinitive branch
        // at the end.
        if (infinitiveLabel == null || !tags.contains("infinitive") || pvals.isEmpty()) {
            ArrayList nonFinite = new ArrayList<>();
            nonFiniteLoop:
            for (Object item : getNonFiniteForms().entrySet()) {
                Set keyTags = (Set) ((Map.Entry) item).getKey();
                for (Object keyTag : keyTags) {
                    if (!tags.contains((String) keyTag)) {
                        continue nonFiniteLoop;
                    }
                }
                nonFinite.add(item);
            }
            Register plain = Register.PLAIN;
            EmptySet noTags = EmptySet.INSTANCE;
            if (!nonFinite.isEmpty()) {
                // Pick the most specific non-finite entry
                Iterator iterator = nonFinite.iterator();
                Map.Entry lex = (Map.Entry) iterator.next();
                int bestSize = ((Set) lex.getKey()).size();
                while (iterator.hasNext()) {
                    Map.Entry candidate = (Map.Entry) iterator.next();
                    int size = ((Set) candidate.getKey()).size();
                    if (bestSize < size) {
                        bestSize = size;
                        lex = candidate;
                    }
                }
                for (Object item : nonFinite) {
                    if (!((Set) lex.getKey()).containsAll((Collection) ((Map.Entry) item).getKey())) {
                        return null;
                    }
                }
                boolean participle = ((Set) lex.getKey()).contains("participle");
                // Mood, negative or register tags rule out a non-finite reading. The method then
                // falls through to the final return null rather than trying a finite one.
                if (moodList.isEmpty() && !negative && !hasRegister) {
                    for (Object tag : tags) {
                        String text = (String) tag;
                        if (getLazyTags().contains(text) && !((Set) lex.getKey()).contains(text)) {
                            return null;
                        }
                    }
                    // Only participles receive an agreement label. The text is the entry's label
                    // plus that label, for example "L AG". The label goes into the infinitive
                    // field and the agreement label into the participle field, which buildTable
                    // uses to fill non-finite rows.
                    if (participle || !tags.contains("past") && !hasGenderOrCase) {
                        String ag;
                        if (participle) {
                            ag = buildNumberGender(tags, true);
                        } else {
                            ag = null;
                        }
                        String value = (String) lex.getValue();
                        String text = CollectionHelpers.joinToString(
                                ArrayHelpers.nonNullList(new String[]{(String) lex.getValue(), ag}), " ", null, null, null, 62);
                        List parts = ListHelpers.singletonList(new FormPart(null, text, labels));
                        return new ConjugatedForm(sf, FormClass.NON_FINITE, null, none, null, plain, noTags, none, noTags,
                                false, value, ag, null, parts);
                    }
                }
            } else {
                // With no non-finite key, no mood tag and no lazy tag, the form is read as
                // nominal. If a lazy tag is present, the form goes on to mood guessing.
                if (moodList.isEmpty()) {
                    boolean hasLazyTag = false;
                    for (Object tag : tags) {
                        if (getLazyTags().contains((String) tag)) {
                            hasLazyTag = true;
                            break;
                        }
                    }
                    if (!hasLazyTag) {
                        NominalReading reading = buildSingleForm(tags, pvals, numbers, negative);
                        if (reading == null) {
                            return null;
                        }
                        Map notes = getNominalNotes();
                        LinkedHashMap matchedNotes = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) notes.entrySet()) {
                            if (tags.contains((String) entry.getKey())) {
                                matchedNotes.put(entry.getKey(), entry.getValue());
                            }
                        }
                        // The nominal notes whose keys are in the tags are merged with the lexicon
                        // labels and deduplicated.
                        List noteLabels = CollectionHelpers.toList(
                                CollectionHelpers.toMutableSet(CollectionHelpers.plus(labels, matchedNotes.values())));
                        Boolean number = reading.plural;
                        String text = reading.name;
                        String detail = reading.caseForm;
                        List parts = ListHelpers.singletonList(new FormPart(null, text, noteLabels));
                        return new ConjugatedForm(sf, FormClass.NOMINAL, null, none, number, plain, noTags, none, noTags,
                                false, null, text, detail, parts);
                    }
                }
                // Gender or case tags rule out a finite reading, and the form ends at the final
                // return null.
                if (!hasGenderOrCase) {
                    if (moodList.isEmpty()) {
                        // Guess the mood from the tense tags
                        Set indicativeKeys = getIndicativeTenses().keySet();
                        boolean indicativeMatch = false;
                        indicativeLoop:
                        for (Object keyObject : indicativeKeys) {
                            Set key = (Set) keyObject;
                            for (Object keyTag : key) {
                                if (!tags.contains((String) keyTag)) {
                                    continue indicativeLoop;
                                }
                            }
                            indicativeMatch = true;
                            break;
                        }
                        Set subjunctiveKeys = getSubjunctiveTenses().keySet();
                        String mood = "indicative";
                        subjunctiveLoop:
                        for (Object keyObject : subjunctiveKeys) {
                            Set key = (Set) keyObject;
                            for (Object keyTag : key) {
                                if (!tags.contains((String) keyTag)) {
                                    continue subjunctiveLoop;
                                }
                            }
                            if (!indicativeMatch) {
                                mood = "subjunctive";
                            }
                            break;
                        }
                        moodTags = ListHelpers.singletonList(mood);
                    }
                    Set moodSet = CollectionHelpers.toSet(moodTags);
                    // Imperative combined with any other mood is rejected, through the final
                    // return null.
                    if (!moodSet.contains("imperative") || moodSet.size() <= 1) {
                        ArrayList tenseTags = new ArrayList<>();
                        ArrayList tenseLabels = new ArrayList<>();
                        // A fixed order gives tense labels in indicative, subjunctive, imperative
                        // order, whatever the order of the moods set.
                        Iterable moodOrder = ListHelpers.listOf(new String[]{"indicative", "subjunctive", "imperative"});
                        ArrayList selectedMoods = new ArrayList<>();
                        for (Object mood : moodOrder) {
                            if (moodSet.contains((String) mood)) {
                                selectedMoods.add(mood);
                            }
                        }
                        for (Object moodObject : selectedMoods) {
                            String mood = (String) moodObject;
                            // In the imperative, every lazy tag must be an imperative tag. Each
                            // imperative tag present is added as a one-tag tense set, so table
                            // columns can select it.
                            if (Equality.areEqual(mood, "imperative")) {
                                for (Object tag : tags) {
                                    String text = (String) tag;
                                    if (getLazyTags().contains(text) && !getImperativeTags().contains(text)) {
                                        return null;
                                    }
                                }
                                ArrayList imperativeMatches = new ArrayList<>();
                                for (Object tag : tags) {
                                    if (getImperativeTags().contains((String) tag)) {
                                        imperativeMatches.add(tag);
                                    }
                                }
                                ArrayList singletons = new ArrayList<>(SizeHelpers.sizeOrDefault(imperativeMatches, 10));
                                for (Object tag : imperativeMatches) {
                                    singletons.add(SetUtils.singletonSet((String) tag));
                                }
                                CollectionAdds.addAll(tenseTags, singletons);
                                String label;
                                // A negative imperative needs a subclass label. With the default
                                // null, the form is rejected.
                                if (negative) {
                                    label = getNegativeImperativeLabel();
                                    if (label == null) {
                                        return null;
                                    }
                                } else {
                                    label = getImperativeLabel();
                                }
                                tenseLabels.add(label);
                            } else if (Equality.areEqual(mood, "subjunctive")) {
                                // Negative forms are accepted only in the imperative; a negative
                                // subjunctive or indicative returns null.
                                if (negative) {
                                    return null;
                                }
                                Iterable keys = getSubjunctiveTenses().keySet();
                                ArrayList matched = new ArrayList<>();
                                keyLoop:
                                for (Object keyObject : keys) {
                                    Set key = (Set) keyObject;
                                    for (Object keyTag : key) {
                                        if (!tags.contains((String) keyTag)) {
                                            continue keyLoop;
                                        }
                                    }
                                    matched.add(keyObject);
                                }
                                // Every matching subjunctive key contributes a tag set and a
                                // label, so a form can carry several tense labels. If no key
                                // matches, the form is rejected.
                                if (matched.isEmpty()) {
                                    return null;
                                }
                                CollectionAdds.addAll(tenseTags, matched);
                                ArrayList matchedLabels = new ArrayList<>(SizeHelpers.sizeOrDefault(matched, 10));
                                for (Object key : matched) {
                                    matchedLabels.add((String) MapUtils.getOrThrow(getSubjunctiveTenses(), (Set) key));
                                }
                                CollectionAdds.addAll(tenseLabels, matchedLabels);
                            } else {
                                if (negative) {
                                    return null;
                                }
                                Iterable keys = getIndicativeTenses().keySet();
                                ArrayList matched = new ArrayList<>();
                                keyLoop:
                                for (Object keyObject : keys) {
                                    Set key = (Set) keyObject;
                                    for (Object keyTag : key) {
                                        if (!tags.contains((String) keyTag)) {
                                            continue keyLoop;
                                        }
                                    }
                                    matched.add(keyObject);
                                }
                                if (matched.isEmpty()) {
                                    return null;
                                }
                                CollectionAdds.addAll(tenseTags, matched);
                                ArrayList matchedLabels = new ArrayList<>(SizeHelpers.sizeOrDefault(matched, 10));
                                for (Object key : matched) {
                                    matchedLabels.add((String) MapUtils.getOrThrow(getIndicativeTenses(), (Set) key));
                                }
                                CollectionAdds.addAll(tenseLabels, matchedLabels);
                            }
                        }
                        // All tense tag sets are merged. A lazy tag or "past" left uncovered means
                        // the tags describe a tense the maps do not know, so the form is rejected.
                        HashSet covered = new HashSet<>();
                        for (Object tenseSet : tenseTags) {
                            CollectionAdds.addAll(covered, (Set) tenseSet);
                        }
                        for (Object tag : tags) {
                            String text = (String) tag;
                            if ((getLazyTags().contains(text) || Equality.areEqual(text, "past")) && !covered.contains(text)) {
                                return null;
                            }
                        }
                        // Duplicate tense sets are removed before they are stored as the form's
                        // tense tags.
                        return finiteForm(sf, moodSet, CollectionHelpers.toList(CollectionHelpers.toMutableSet(tenseTags)),
                                tenseLabels, pvals, numbers, negative, labels);
                    }
                }
            }
        } else if (moodList.isEmpty() && !negative && !hasGenderOrCase) {
            // The personal-infinitive branch accepts no lazy tags. It uses the mood set
            // {"infinitive"}, no tense tags and the infinitive label as the only tense label.
            for (Object tag : tags) {
                if (getLazyTags().contains((String) tag)) {
                    return null;
                }
            }
            Set infinitiveSet = SetUtils.singletonSet("infinitive");
            String infinitive = getInfinitiveLabel();
            return finiteForm(sf, infinitiveSet, none, ListHelpers.singletonList(infinitive), pvals, numbers, false,
                    labels);
        }
        return null;
    }

    /**
     * Builds a finite reading, or returns null. It needs a tense label and a number. A missing
     * person falls back to getDefaultPersons, but only with exactly one number. The imperative
     * person and number combination is checked, then the register is chosen and pronouns are
     * looked up. The parts are the cross product of pronouns and tense labels: persons [1, 2], one
     * number and two labels give four parts. The moods go into rareTags, the tense sets into
     * genderForm and the register marks into tableRareTags.
     */
    public final ConjugatedForm finiteForm(SourceForm sf, Set moodSet, List tenseTags, List tenseLabels,
            ArrayList persons, ArrayList numbers, boolean negative, List labels) {
        Set tags = sf.tags;
        if (!tenseLabels.isEmpty() && !numbers.isEmpty()) {
            Boolean number = (Boolean) CollectionHelpers.first(numbers);
            List personList;
            if (persons.isEmpty()) {
                if (numbers.size() == 1) {
                    personList = getDefaultPersons(moodSet);
                } else {
                    personList = EmptyList.INSTANCE;
                }
            } else {
                personList = persons;
            }
            if (!personList.isEmpty()) {
                // Every person and number combination must be allowed. For example, an imperative
                // with persons [1, 2] passes only if both (1, plural) and (2, plural), for a
                // plural form, are in imperativePersons.
                if (moodSet.contains("imperative") && !numbers.isEmpty()) {
                    for (Object numberObject : numbers) {
                        Boolean plural = (Boolean) numberObject;
                        for (Object person : personList) {
                            int personValue = ((Number) person).intValue();
                            Set allowed = (Set) imperativePersons.getValue();
                            if (!allowed.contains(new ValuePair(Integer.valueOf(personValue), plural))) {
                                return null;
                            }
                        }
                    }
                }
                boolean formal = false;
                for (Object tag : tags) {
                    if (getFormalTags().contains((String) tag)) {
                        formal = true;
                        break;
                    }
                }
                boolean informal = false;
                for (Object tag : tags) {
                    if (getInformalTags().contains((String) tag)) {
                        informal = true;
                        break;
                    }
                }
                boolean excluded = false;
                for (Object tag : tags) {
                    if (getExcludedTags().contains((String) tag)) {
                        excluded = true;
                        break;
                    }
                }
                // Formal together with informal, or formal together with an excluded tag, is
                // contradictory and returns null.
                if (!formal || !informal && !excluded) {
                    // Informal forms may only be second person; any other person rejects the whole
                    // form.
                    if (informal && !personList.isEmpty()) {
                        for (Object person : personList) {
                            if (((Number) person).intValue() != 2) {
                                return null;
                            }
                        }
                    }
                    Register register;
                    if (excluded) {
                        register = Register.VOSEO;
                    } else {
                        register = Register.FORMAL;
                        // Excluded tags give VOSEO and formal tags give FORMAL. An imperative
                        // whose only person is 3 is also FORMAL without a formal tag; everything
                        // else is PLAIN.
                        if (!formal && (!moodSet.contains("imperative") || !personList.equals(ListHelpers.singletonList(3)))) {
                            register = Register.PLAIN;
                        }
                    }
                    ArrayList pronouns = new ArrayList<>();
                    for (Object numberObject : numbers) {
                        Boolean plural = (Boolean) numberObject;
                        ArrayList numberPronouns = new ArrayList<>(SizeHelpers.sizeOrDefault(personList, 10));
                        for (Object person : personList) {
                            int personValue = ((Number) person).intValue();
                            // Pronouns are looked up per number and then per person. One missing
                            // PronounKey rejects the whole form.
                            String pronoun = (String) getPronouns().get(new um3(Integer.valueOf(personValue), plural, register));
                            if (pronoun == null) {
                                return null;
                            }
                            numberPronouns.add(pronoun);
                        }
                        CollectionAdds.addAll(pronouns, numberPronouns);
                    }
                    HashSet registerMarks = new HashSet<>();
                    for (Object tag : tags) {
                        if (getRegisterTags().contains((String) tag)) {
                            registerMarks.add(tag);
                        }
                    }
                    ArrayList parts = new ArrayList<>();
                    for (Object pronounObject : pronouns) {
                        String pronoun = (String) pronounObject;
                        ArrayList pronounParts = new ArrayList<>(SizeHelpers.sizeOrDefault(tenseLabels, 10));
                        for (String label : (List<String>) tenseLabels) {
                            pronounParts.add(new FormPart(pronoun, label, labels));
                        }
                        CollectionAdds.addAll(parts, pronounParts);
                    }
                    return new ConjugatedForm(sf, FormClass.FINITE, null, personList, number, register, moodSet, tenseTags,
                            registerMarks, negative, null, null, null, parts);
                }
            }
        }
        return null;
    }

    /**
     * A hook read by buildTable: true hides forms ending in a pronoun suffix for non-pronominal
     * lemmas.
     */
    public boolean hidesPronounForms() {
        return false;
    }

    /**
     * A non-empty set switches on toForm's stem composition for forms carrying one of these tags.
     */
    public Set getBaseTags() {
        return baseTags;
    }

    public Set getFormalTags() {
        return formalTags;
    }

    /**
     * Returns the shared EmptySet.INSTANCE directly rather than a field, so overriding the
     * pronoun-suffix or register getters leaves it unchanged.
     */
    public Set getImperativeTags() {
        return EmptySet.INSTANCE;
    }

    public Set getInformalTags() {
        return informalTags;
    }

    /**
     * The suffixes that buildTable compares with the text after a space when hiding pronoun forms.
     */
    public Set getPronounSuffixes() {
        return pronounSuffixes;
    }

    /**
     * With the default null, toForm rejects every negative imperative.
     */
    public String getNegativeImperativeLabel() {
        return null;
    }

    /**
     * With the default null, buildTable never prefixes negative cell texts.
     */
    public String getNegativePrefix() {
        return null;
    }

    public Set getAuxiliaryTags() {
        return auxiliaryTags;
    }

    /**
     * With the default null, the personal-infinitive branch of toForm is never taken.
     */
    public String getInfinitiveLabel() {
        return null;
    }

    public abstract List getRules();

    /**
     * Keyed by PronounKey of person, plural flag and register. A missing entry makes finiteForm
     * reject the form.
     */
    public abstract Map getPronouns();

    /**
     * Keys are tag sets and values are tense labels. The linked order sets the order of labels
     * when several keys match one form.
     */
    public abstract LinkedHashMap getSubjunctiveTenses();

    /**
     * Maps a tag to a label; filterKnown and toForm attach the labels of the tags present to each
     * part.
     */
    public abstract LinkedHashMap getLexicon();

    /**
     * The linked order fixes the order of case labels in buildNumberGender. Any key present also
     * blocks finite readings in toForm.
     */
    public abstract LinkedHashMap getCaseLabels();

    /**
     * buildNumberGender reads only the "feminine", "masculine" and "neuter" entries, but any key
     * present in the tags counts as a gender tag that blocks finite readings.
     */
    public abstract Map getGenderLabels();

    /**
     * Each group defines one table section. Its rows give person and number, and its columns give
     * mood, tense tags, negative flag, condition and footnote flag.
     */
    public abstract List getTenseGroups();

    public abstract Set getSupportedTags();

    /**
     * Used as the tense label of every non-negative imperative form.
     */
    public abstract String getImperativeLabel();

    /**
     * Like the subjunctive map. It is also used to guess the mood when a form carries no mood tag.
     */
    public abstract LinkedHashMap getIndicativeTenses();

    /**
     * Locale used only to lowercase the query in buildTable.
     */
    public abstract Locale getLocale();

    /**
     * Keys are tag sets matched against a form's tags. Values are both the reading labels and the
     * row labels of the non-finite section.
     */
    public abstract LinkedHashMap getNonFiniteForms();

    /**
     * Title of the last table section, which holds the non-finite rows.
     */
    public abstract String getNonFiniteTitle();

    /**
     * Appended last by buildNumberGender whenever the tags include "plural".
     */
    public abstract String getPluralLabel();
}
