/*
 * Builds a display label for a dictionary entry's parts of speech. labelForEntry takes the
 * part-of-speech strings of the entry's first sense, drops blank ones, and hands the rest to
 * formatPartsOfSpeech. That method runs each string through PosVocabulary.canonical, replaces a
 * recognized code with its localized string resource, keeps unrecognized strings as given, and
 * joins the results into one String.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;
import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.PosVocabulary;
import com.lorvirix.model.Sense;

import java.util.ArrayList;
import java.util.List;

public abstract class PartOfSpeechLabels {
    public static final String labelForEntry(Context context, DictionaryEntry dictionaryEntry) {
        context.getClass();
        dictionaryEntry.getClass();
        // Only the first sense is used; an entry with no senses ends up formatting an empty list.
        Sense sense = (Sense) CollectionUtils.firstOrNull(dictionaryEntry.getSenses());
        List<String> partsOfSpeech = sense != null ? sense.getPartsOfSpeech() : null;
        // A null list of parts of speech is treated as empty rather than failing.
        Iterable iterable = partsOfSpeech == null ? EmptyList2.INSTANCE : partsOfSpeech;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            // Blank strings are dropped before formatting, so they never reach canonical or the
            // join.
            if (!TextChecks.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        return formatPartsOfSpeech(context, arrayList);
    }

    public static final String formatPartsOfSpeech(Context context, List list) {
        context.getClass();
        list.getClass();
        // The initial capacity is the input's size when it is a collection, and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str : (List<String>) list) {
            // canonical returns null for strings it does not recognize; those skip the switch and
            // are added unchanged.
            PosVocabulary.PosCode canonical = PosVocabulary.INSTANCE.canonical(str);
            if (canonical != null) {
                int i2;
                // Each code maps to the resource with the matching pos_ name. Example: a string
                // whose canonical code is VERB becomes context.getString(R.string.pos_verb), while
                // one canonical does not recognize stays as written.
                switch (canonical) {
                    case NOUN:
                        i2 = R.string.pos_noun;
                        break;
                    case PRONOUN:
                        i2 = R.string.pos_pronoun;
                        break;
                    case VERB:
                        i2 = R.string.pos_verb;
                        break;
                    case ADJECTIVE:
                        i2 = R.string.pos_adjective;
                        break;
                    case ADVERB:
                        i2 = R.string.pos_adverb;
                        break;
                    case PARTICLE:
                        i2 = R.string.pos_particle;
                        break;
                    case CONJUNCTION:
                        i2 = R.string.pos_conjunction;
                        break;
                    case INTERJECTION:
                        i2 = R.string.pos_interjection;
                        break;
                    case PREPOSITION:
                        i2 = R.string.pos_preposition;
                        break;
                    case POSTPOSITION:
                        i2 = R.string.pos_postposition;
                        break;
                    case DETERMINER:
                        i2 = R.string.pos_determiner;
                        break;
                    case ARTICLE:
                        i2 = R.string.pos_article;
                        break;
                    case PREFIX:
                        i2 = R.string.pos_prefix;
                        break;
                    case SUFFIX:
                        i2 = R.string.pos_suffix;
                        break;
                    case COUNTER:
                        i2 = R.string.pos_counter;
                        break;
                    case NUMERAL:
                        i2 = R.string.pos_numeral;
                        break;
                    case EXPRESSION:
                        i2 = R.string.pos_expression;
                        break;
                    case PHRASE:
                        i2 = R.string.pos_phrase;
                        break;
                    case PROVERB:
                        i2 = R.string.pos_proverb;
                        break;
                    case ABBREVIATION:
                        i2 = R.string.pos_abbreviation;
                        break;
                    case CONTRACTION:
                        i2 = R.string.pos_contraction;
                        break;
                    case AUXILIARY:
                        i2 = R.string.pos_auxiliary;
                        break;
                    case TRANSITIVE:
                        i2 = R.string.pos_transitive;
                        break;
                    case INTRANSITIVE:
                        i2 = R.string.pos_intransitive;
                        break;
                    case COPULA:
                        i2 = R.string.pos_copula;
                        break;
                    case UNCLASSIFIED:
                        i2 = R.string.pos_unclassified;
                        break;
                    case SURU_VERB:
                        i2 = R.string.pos_suru_verb;
                        break;
                    case SU_VERB:
                        i2 = R.string.pos_su_verb;
                        break;
                    case KURU_VERB:
                        i2 = R.string.pos_kuru_verb;
                        break;
                    case ZURU_VERB:
                        i2 = R.string.pos_zuru_verb;
                        break;
                    case ICHIDAN_VERB:
                        i2 = R.string.pos_ichidan_verb;
                        break;
                    case ICHIDAN_VERB_SPECIAL:
                        i2 = R.string.pos_ichidan_verb_special;
                        break;
                    case GODAN_VERB:
                        i2 = R.string.pos_godan_verb;
                        break;
                    case GODAN_VERB_SPECIAL:
                        i2 = R.string.pos_godan_verb_special;
                        break;
                    case GODAN_VERB_IRREGULAR:
                        i2 = R.string.pos_godan_verb_irregular;
                        break;
                    case NIDAN_VERB:
                        i2 = R.string.pos_nidan_verb;
                        break;
                    case YODAN_VERB:
                        i2 = R.string.pos_yodan_verb;
                        break;
                    case NU_VERB:
                        i2 = R.string.pos_nu_verb;
                        break;
                    case RI_VERB:
                        i2 = R.string.pos_ri_verb;
                        break;
                    case I_ADJECTIVE:
                        i2 = R.string.pos_i_adjective;
                        break;
                    case NA_ADJECTIVE:
                        i2 = R.string.pos_na_adjective;
                        break;
                    case NO_ADJECTIVE:
                        i2 = R.string.pos_no_adjective;
                        break;
                    case TARU_ADJECTIVE:
                        i2 = R.string.pos_taru_adjective;
                        break;
                    case KU_ADJECTIVE:
                        i2 = R.string.pos_ku_adjective;
                        break;
                    case SHIKU_ADJECTIVE:
                        i2 = R.string.pos_shiku_adjective;
                        break;
                    case NARI_ADJECTIVE:
                        i2 = R.string.pos_nari_adjective;
                        break;
                    case PRENOMINAL:
                        i2 = R.string.pos_prenominal;
                        break;
                    case TO_ADVERB:
                        i2 = R.string.pos_to_adverb;
                        break;
                    // A PosCode without a case here reaches ThrowHelper.throwAssertionError, and
                    // if that returns, the whole method returns null rather than a partial label.
                    // Any new enum constant needs its own case.
                    default:
                        ThrowHelper.throwAssertionError();
                        return null;
                }
                String string = context.getString(i2);
                // If the resource lookup yields null, the original string is kept.
                if (string != null) {
                    str = string;
                }
            }
            // Every input string contributes exactly one element, so the output keeps the input
            // order.
            arrayList.add(str);
        }
        // filterNotNull drops any null elements before joining; the remaining arguments are passed
        // to joinToString as they stand.
        return CollectionUtils.joinToString(CollectionUtils.filterNotNull(CollectionUtils.asSequence(arrayList)), "", null, null, null, 62);
    }
}
