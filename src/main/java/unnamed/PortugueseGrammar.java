/*
 * Portuguese language data for the verb conjugator it extends, built once at class load as static
 * tables: tense labels, person labels, gender, degree and register labels, tag names and
 * conjugation paradigms. Each override returns one of these shared objects, so every caller gets
 * the same instance on every call. Most tables are built from qf2 entries that take an English key
 * and a Portuguese label. The paradigms combine lists of person rows with lists of SearchQuery
 * objects, grouped by mood.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class PortugueseGrammar extends SpanishVerbConjugator {
    /**
     * Single shared instance; the tables are static, so every instance would see the same data
     * anyway.
     */
    public static final PortugueseGrammar INSTANCE = new PortugueseGrammar();
    public static final Locale LOCALE = new Locale("");
    /**
     * Six indicative tense keys, from present to conditional, with their labels; returned by
     * getIndicativeTenses.
     */
    public static final LinkedHashMap TENSES;
    public static final LinkedHashMap SUBJUNCTIVE_TENSES;
    public static final String IMPERATIVE;
    public static final String NEGATIVE_IMPERATIVE;
    public static final String PERSONAL_INFINITIVE;
    /**
     * Holds the three non-finite form labels (infinitive, gerund, participle); getNonFiniteForms
     * returns it.
     */
    public static final LinkedHashMap GENDER_FORMS;
    /**
     * Person labels keyed by um3 values built from 1, 2 or 3, a Boolean and a Register. It has
     * eight entries, with each third-person case given both a plain and a formal key. Returned by
     * getPronouns.
     */
    public static final Map GENDER_SUFFIXES;
    /**
     * Eight fixed entries, returned by getRules.
     */
    public static final List RULES;
    /**
     * Gender labels for feminine, masculine and neuter, returned by getGenderLabels.
     */
    public static final Map ENDINGS;
    /**
     * Degree labels (superlative, comparative, diminutive, augmentative), returned by
     * getCaseLabels.
     */
    public static final LinkedHashMap DEGREES;
    public static final String PLURAL;
    public static final LinkedHashMap LEXICON;
    /**
     * Register labels for informal and formal, returned by getNominalNotes.
     */
    public static final Map EXTRAS;
    /**
     * Tag names returned by getSupportedTags, including regional and form-length tags.
     */
    public static final Set EXCEPTIONS;
    /**
     * Six person rows: persons 1 to 3 with the flag false, then persons 1 to 3 with it true. Three
     * of the four paradigm groups share this list.
     */
    public static final List PERSON_ENTRIES;
    /**
     * Five rows for the imperative: the same set as PERSON_ENTRIES without the first row (person
     * 1, flag false).
     */
    public static final List IMPERATIVE_PERSONS;
    /**
     * Four groups, for indicative, subjunctive, imperative and personal infinitive, each pairing a
     * person-row list with its SearchQuery list; returned by getTenseGroups.
     */
    public static final List PARADIGMS;
    public static final String NOMINAL_FORMS;

    static {
        qf2[] tenses = new qf2[6];
        tenses[0] = new qf2(m33.f("present"), "presente");
        tenses[1] = new qf2(m33.f("preterite"), "pretérito perfeito");
        tenses[2] = new qf2(m33.f("imperfect"), "pretérito imperfeito");
        tenses[3] = new qf2(m33.f("pluperfect"), "pretérito mais-que-perfeito");
        tenses[4] = new qf2(m33.f("future"), "futuro");
        tenses[5] = new qf2(m33.f("conditional"), "condicional");
        TENSES = at1.d(tenses);
        qf2[] subjunctiveTenses = new qf2[3];
        subjunctiveTenses[0] = new qf2(m33.f("present"), "presente do subjuntivo");
        subjunctiveTenses[1] = new qf2(m33.f("imperfect"), "imperfeito do subjuntivo");
        subjunctiveTenses[2] = new qf2(m33.f("future"), "futuro do subjuntivo");
        SUBJUNCTIVE_TENSES = at1.d(subjunctiveTenses);
        IMPERATIVE = "imperativo";
        NEGATIVE_IMPERATIVE = "imperativo negativo";
        PERSONAL_INFINITIVE = "infinitivo pessoal";
        qf2[] forms = new qf2[3];
        forms[0] = new qf2(m33.f("infinitive"), "infinitivo");
        forms[1] = new qf2(m33.f("gerund"), "gerúndio");
        forms[2] = new qf2(m33.f("participle"), "particípio");
        GENDER_FORMS = at1.d(forms);
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Boolean no = Boolean.FALSE;
        Boolean yes = Boolean.TRUE;
        Register plain = Register.PLAIN;
        Register formal = Register.FORMAL;
        qf2[] persons = new qf2[8];
        persons[0] = new qf2(new um3(one, no, plain), "");
        persons[1] = new qf2(new um3(one, yes, plain), "");
        persons[2] = new qf2(new um3(two, no, plain), "");
        persons[3] = new qf2(new um3(two, yes, plain), "");
        persons[4] = new qf2(new um3(three, no, plain), "");
        persons[5] = new qf2(new um3(three, no, formal), "");
        persons[6] = new qf2(new um3(three, yes, plain), "eles, elas, vocês");
        persons[7] = new qf2(new um3(three, yes, formal), "vocês");
        GENDER_SUFFIXES = at1.f(persons);
        RULES = y30.f(new String[]{"", "", "", "", "", "", "", ""});
        ENDINGS = at1.f(new qf2("feminine", "feminino"), new qf2("masculine", "masculino"), new qf2("neuter", "neutro"));
        DEGREES = at1.d(new qf2("superlative", "superlativo"), new qf2("comparative", "comparativo"),
                new qf2("diminutive", "diminutivo"), new qf2("augmentative", "aumentativo"));
        PLURAL = "plural";
        LEXICON = at1.d(new qf2("archaic", "arcaico"), new qf2("uncommon", "pouco comum"), new qf2("poetic", "poético"),
                new qf2("humorous", "humorístico"), new qf2("proscribed", "proscrito"));
        EXTRAS = at1.f(new qf2("informal", "informal"), new qf2("formal", "formal"));
        EXCEPTIONS = m33.g(new String[]{"impersonal", "personal", "Brazil", "Portugal", "short-form", "long-form", "positive",
                "sometimes"});
        PERSON_ENTRIES = y30.f(new PersonRow[]{new PersonRow("", 1, false), new PersonRow("", 2, false), new PersonRow("", 3, false),
                new PersonRow("", 1, true), new PersonRow("", 2, true), new PersonRow("eles, elas, vocês", 3, true)});
        IMPERATIVE_PERSONS = y30.f(new PersonRow[]{new PersonRow("", 2, false), new PersonRow("", 3, false), new PersonRow("", 1, true),
                new PersonRow("", 2, true), new PersonRow("vocês", 3, true)});
        // The indicative queries mirror TENSES, using the same six tense keys in the same order
        // under the mood string indicative.
        List indicative = y30.f(new SearchQuery[]{
                new SearchQuery("presente", "indicative", m33.f("present"), null, null, 56),
                new SearchQuery("pretérito perfeito", "indicative", m33.f("preterite"), null, null, 56),
                new SearchQuery("imperfeito", "indicative", m33.f("imperfect"), null, null, 56),
                new SearchQuery("mais-que-perfeito", "indicative", m33.f("pluperfect"), null, null, 56),
                new SearchQuery("futuro", "indicative", m33.f("future"), null, null, 56),
                new SearchQuery("condicional", "indicative", m33.f("conditional"), null, null, 56)});
        // The subjunctive queries use the same three tense keys as SUBJUNCTIVE_TENSES.
        List subjunctive = y30.f(new SearchQuery[]{
                new SearchQuery("presente", "subjunctive", m33.f("present"), null, null, 56),
                new SearchQuery("imperfeito", "subjunctive", m33.f("imperfect"), null, null, 56),
                new SearchQuery("futuro", "subjunctive", m33.f("future"), null, null, 56)});
        // The two imperative queries differ only in their name and the Boolean passed: false for
        // afirmativo and true for negativo.
        List imperative = y30.f(new SearchQuery[]{
                new SearchQuery("afirmativo", "imperative", null, null, no, 44),
                new SearchQuery("negativo", "imperative", null, null, yes, 44)});
        List personalInfinitive = y30.e(new SearchQuery("infinitivo pessoal", "infinitive", null, null, null, 60));
        // Imperative is the only group given IMPERATIVE_PERSONS; the other three use
        // PERSON_ENTRIES.
        PARADIGMS = y30.f(new TenseGroup[]{
                new TenseGroup("Indicativo", null, PERSON_ENTRIES, indicative),
                new TenseGroup("Subjuntivo", null, PERSON_ENTRIES, subjunctive),
                new TenseGroup("Imperativo", null, IMPERATIVE_PERSONS, imperative),
                new TenseGroup("Infinitivo pessoal", null, PERSON_ENTRIES, personalInfinitive)});
        NOMINAL_FORMS = "Formas nominais";
    }

    @Override
    public List getRules() {
        return RULES;
    }

    @Override
   public Map getGenderLabels() {
      return ENDINGS;
   }

    @Override
    public Map getNominalNotes() {
        return EXTRAS;
    }

    @Override
    public LinkedHashMap getSubjunctiveTenses() {
        return SUBJUNCTIVE_TENSES;
    }

    @Override
    public LinkedHashMap getLexicon() {
        return LEXICON;
    }

    @Override
    public boolean isPronominal(String form) {
        // The result depends entirely on eb3.i applied to form.
        return eb3.i(form, "", false);
    }

    @Override
    public LinkedHashMap getNonFiniteForms() {
        return GENDER_FORMS;
    }

    @Override
    public Map getPronouns() {
        return GENDER_SUFFIXES;
    }

    @Override
    public List getTenseGroups() {
        return PARADIGMS;
    }

   @Override
   public Set getSupportedTags() {
      return EXCEPTIONS;
   }

    @Override
    public String getImperativeLabel() {
        return IMPERATIVE;
    }

    @Override
    public LinkedHashMap getIndicativeTenses() {
        return TENSES;
    }

    @Override
    public Locale getLocale() {
        return LOCALE;
    }

    @Override
    public String getNegativeImperativeLabel() {
        return NEGATIVE_IMPERATIVE;
    }

    @Override
    public LinkedHashMap getCaseLabels() {
        return DEGREES;
    }

    @Override
    public String getNonFiniteTitle() {
        return NOMINAL_FORMS;
    }

    @Override
    public String getInfinitiveLabel() {
        return PERSONAL_INFINITIVE;
    }

    @Override
    public String getPluralLabel() {
        return PLURAL;
    }
}
