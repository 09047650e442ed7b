/*
 * Produces candidate dictionary forms for an inflected Japanese word by replacing a known
 * conjugation ending with its base ending. A fixed, ordered table of ConjugationRule entries,
 * built once in the static initializer, is scanned in full for every word. Each rule whose suffix
 * ends the word adds a candidate, so one word can yield several candidates, and not all of them
 * are real words. The results keep table order and carry the description of the rule that produced
 * them.
 */
package app.dictionary;

import unnamed.Checks;
import unnamed.Lists;

import providers.LookupFactory;
import text.Prefixes;
import unnamed.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class Deinflector {
    public static final LookupFactory lookupFactory;
    /**
     * The table order sets the order of the returned forms. It also decides which description is
     * kept when two rules produce the same candidate. Several suffixes map to more than one base
     * ending, for example った to う, つ and る, because the ending alone does not show which verb
     * class it came from.
     */
    public static final List<ConjugationRule> rules;

    // Replaces every matching inflected suffix with its dictionary-form ending; duplicates and one-character results are skipped.
    public static ArrayList<DeinflectedForm> deinflect(String word) {
        // The word is checked with Checks.requireParam first. An empty word matches no rule,
        // because every suffix is at least one character long, so it yields an empty list.
        Checks.requireParam("word", word);
        // seen holds every candidate already emitted, so a later rule that produces the same
        // string is ignored. For example, られる appears as both potential and passive with
        // replacement る, so 食べられる yields 食べる only once, labelled potential.
        LinkedHashSet seen = new LinkedHashSet();
        ArrayList forms = new ArrayList();
        // The loop does not stop at the first match: each call checks every rule in the table.
        Iterator<ConjugationRule> it = rules.iterator();
        while (it.hasNext()) {
            ConjugationRule conjugationRule = (ConjugationRule) it.next();
            // The strict length test always leaves at least one stem character, so a word that is
            // exactly a suffix, such as ない, gets nothing from that rule. Matching looks only at
            // the suffix and never checks whether the stem fits.
            if (word.length() > conjugationRule.suffix.length() && Strings.endsWith(word, conjugationRule.suffix)) {
                int suffixLength = conjugationRule.suffix.length();
                if (suffixLength < 0) {
                    String message = "Requested character count " + suffixLength + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                // Worked example: for 書いた, the rule いた→く keeps 3−2=1 character and gives 書く. The
                // later rule た→る keeps 2 characters and gives 書いる. Both are returned, in that
                // order.
                int keepLength = word.length() - suffixLength;
                if (keepLength < 0) {
                    keepLength = 0;
                }
                String candidate = Prefixes.take(keepLength, word) + conjugationRule.replacement;
                // The length test runs before add, so a string that is too short is never recorded
                // in seen.
                if (candidate.length() >= 2 && seen.add(candidate)) {
                    forms.add(new DeinflectedForm(candidate, conjugationRule.description));
                }
            }
        }
        // When no rule matches, the method returns an empty list, not null.
        return forms;
    }

    static {
        // The LookupFactory is built once, at class load, from the RuleSetProvider singleton.
        RuleSetProvider rulesLoader = RuleSetProvider.INSTANCE;
        lookupFactory = new LookupFactory(rulesLoader);
        // Rules are grouped by form: progressive and auxiliary te-forms, past, negative, te-form,
        // polite, potential, passive, causative, volitional, imperative, conditional, and finally
        // i-adjective endings. The irregular verbs する and くる, including the kanji form 来, have
        // their own entries. Because every rule is tried, overlapping entries all fire: 食べてる gives
        // 食べる from てる→る and 食べつ from てる→つ.
        rules = Lists.of(new ConjugationRule[]{new ConjugationRule("ていなかった", "る", "was not doing"), new ConjugationRule("ていません", "る", "polite neg. progressive"), new ConjugationRule("ていない", "る", "not doing"), new ConjugationRule("ていた", "る", "was doing"), new ConjugationRule("ていて", "る", "doing (te)"), new ConjugationRule("ている", "る", "doing"), new ConjugationRule("てみた", "る", "tried doing"), new ConjugationRule("てみる", "る", "try doing"), new ConjugationRule("てしまった", "る", "ended up doing"), new ConjugationRule("てしまう", "る", "end up doing"), new ConjugationRule("てた", "る", "was doing (colloquial)"), new ConjugationRule("てる", "る", "doing (colloquial)"), new ConjugationRule("いった", "いく", "past"), new ConjugationRule("った", "う", "past"), new ConjugationRule("った", "つ", "past"), new ConjugationRule("った", "る", "past"), new ConjugationRule("いた", "く", "past"), new ConjugationRule("いだ", "ぐ", "past"), new ConjugationRule("した", "す", "past"), new ConjugationRule("んだ", "ぬ", "past"), new ConjugationRule("んだ", "ぶ", "past"), new ConjugationRule("んだ", "む", "past"), new ConjugationRule("た", "る", "past"), new ConjugationRule("した", "する", "past"), new ConjugationRule("きた", "くる", "past"), new ConjugationRule("来た", "来る", "past"), new ConjugationRule("わなかった", "う", "past negative"), new ConjugationRule("かなかった", "く", "past negative"), new ConjugationRule("がなかった", "ぐ", "past negative"), new ConjugationRule("さなかった", "す", "past negative"), new ConjugationRule("たなかった", "つ", "past negative"), new ConjugationRule("ばなかった", "ぶ", "past negative"), new ConjugationRule("まなかった", "む", "past negative"), new ConjugationRule("らなかった", "る", "past negative"), new ConjugationRule("わない", "う", "negative"), new ConjugationRule("かない", "く", "negative"), new ConjugationRule("がない", "ぐ", "negative"), new ConjugationRule("さない", "す", "negative"), new ConjugationRule("たない", "つ", "negative"), new ConjugationRule("ばない", "ぶ", "negative"), new ConjugationRule("まない", "む", "negative"), new ConjugationRule("らない", "る", "negative"), new ConjugationRule("なかった", "る", "past negative"), new ConjugationRule("ない", "る", "negative"), new ConjugationRule("しない", "する", "negative"), new ConjugationRule("こない", "くる", "negative"), new ConjugationRule("来ない", "来る", "negative"), new ConjugationRule("いって", "いく", "te-form"), new ConjugationRule("って", "う", "te-form"), new ConjugationRule("って", "つ", "te-form"), new ConjugationRule("って", "る", "te-form"), new ConjugationRule("いて", "く", "te-form"), new ConjugationRule("いで", "ぐ", "te-form"), new ConjugationRule("して", "す", "te-form"), new ConjugationRule("んで", "ぬ", "te-form"), new ConjugationRule("んで", "ぶ", "te-form"), new ConjugationRule("んで", "む", "te-form"), new ConjugationRule("て", "る", "te-form"), new ConjugationRule("して", "する", "te-form"), new ConjugationRule("きて", "くる", "te-form"), new ConjugationRule("来て", "来る", "te-form"), new ConjugationRule("いきます", "いく", "polite"), new ConjugationRule("きます", "く", "polite"), new ConjugationRule("ぎます", "ぐ", "polite"), new ConjugationRule("します", "す", "polite"), new ConjugationRule("ちます", "つ", "polite"), new ConjugationRule("にます", "ぬ", "polite"), new ConjugationRule("びます", "ぶ", "polite"), new ConjugationRule("みます", "む", "polite"), new ConjugationRule("ります", "る", "polite"), new ConjugationRule("います", "いる", "polite"), new ConjugationRule("ます", "る", "polite"), new ConjugationRule("します", "する", "polite"), new ConjugationRule("きます", "くる", "polite"), new ConjugationRule("ました", "る", "polite past"), new ConjugationRule("しました", "する", "polite past"), new ConjugationRule("きました", "くる", "polite past"), new ConjugationRule("ません", "る", "polite neg."), new ConjugationRule("しません", "する", "polite neg."), new ConjugationRule("きません", "くる", "polite neg."), new ConjugationRule("える", "う", "potential"), new ConjugationRule("ける", "く", "potential"), new ConjugationRule("げる", "ぐ", "potential"), new ConjugationRule("せる", "す", "potential"), new ConjugationRule("てる", "つ", "potential"), new ConjugationRule("ねる", "ぬ", "potential"), new ConjugationRule("べる", "ぶ", "potential"), new ConjugationRule("める", "む", "potential"), new ConjugationRule("れる", "る", "potential"), new ConjugationRule("られる", "る", "potential"), new ConjugationRule("できる", "する", "potential"), new ConjugationRule("われる", "う", "passive"), new ConjugationRule("かれる", "く", "passive"), new ConjugationRule("がれる", "ぐ", "passive"), new ConjugationRule("される", "す", "passive"), new ConjugationRule("たれる", "つ", "passive"), new ConjugationRule("なれる", "ぬ", "passive"), new ConjugationRule("ばれる", "ぶ", "passive"), new ConjugationRule("まれる", "む", "passive"), new ConjugationRule("られる", "る", "passive"), new ConjugationRule("される", "する", "passive"), new ConjugationRule("こられる", "くる", "passive"), new ConjugationRule("わせる", "う", "causative"), new ConjugationRule("かせる", "く", "causative"), new ConjugationRule("がせる", "ぐ", "causative"), new ConjugationRule("させる", "す", "causative"), new ConjugationRule("たせる", "つ", "causative"), new ConjugationRule("なせる", "ぬ", "causative"), new ConjugationRule("ばせる", "ぶ", "causative"), new ConjugationRule("ませる", "む", "causative"), new ConjugationRule("らせる", "る", "causative"), new ConjugationRule("させる", "る", "causative"), new ConjugationRule("させる", "する", "causative"), new ConjugationRule("こさせる", "くる", "causative"), new ConjugationRule("おう", "う", "volitional"), new ConjugationRule("こう", "く", "volitional"), new ConjugationRule("ごう", "ぐ", "volitional"), new ConjugationRule("そう", "す", "volitional"), new ConjugationRule("とう", "つ", "volitional"), new ConjugationRule("のう", "ぬ", "volitional"), new ConjugationRule("ぼう", "ぶ", "volitional"), new ConjugationRule("もう", "む", "volitional"), new ConjugationRule("ろう", "る", "volitional"), new ConjugationRule("よう", "る", "volitional"), new ConjugationRule("しよう", "する", "volitional"), new ConjugationRule("こよう", "くる", "volitional"), new ConjugationRule("しろ", "する", "imperative"), new ConjugationRule("せよ", "する", "imperative"), new ConjugationRule("こい", "くる", "imperative"), new ConjugationRule("え", "う", "imperative"), new ConjugationRule("け", "く", "imperative"), new ConjugationRule("げ", "ぐ", "imperative"), new ConjugationRule("せ", "す", "imperative"), new ConjugationRule("ね", "ぬ", "imperative"), new ConjugationRule("べ", "ぶ", "imperative"), new ConjugationRule("め", "む", "imperative"), new ConjugationRule("れ", "る", "imperative"), new ConjugationRule("すれば", "する", "conditional"), new ConjugationRule("くれば", "くる", "conditional"), new ConjugationRule("えば", "う", "conditional"), new ConjugationRule("けば", "く", "conditional"), new ConjugationRule("げば", "ぐ", "conditional"), new ConjugationRule("せば", "す", "conditional"), new ConjugationRule("てば", "つ", "conditional"), new ConjugationRule("ねば", "ぬ", "conditional"), new ConjugationRule("べば", "ぶ", "conditional"), new ConjugationRule("めば", "む", "conditional"), new ConjugationRule("れば", "る", "conditional"), new ConjugationRule("くなかった", "い", "past negative"), new ConjugationRule("かった", "い", "past"), new ConjugationRule("くない", "い", "negative"), new ConjugationRule("くなる", "い", "become"), new ConjugationRule("くて", "い", "te-form"), new ConjugationRule("ければ", "い", "conditional"), new ConjugationRule("く", "い", "adverb")});
    }
}
