/*
 * Turns a list of raw misc tags into one localized label string, or null when nothing remains. The
 * tags are first expanded through MiscVocabulary. Each expanded tag is then mapped to a canonical
 * MiscCode and its string resource, kept verbatim if the vocabulary marks it as passthrough, or
 * dropped. The surviving labels go through distinct and sortedCopy and are joined into one string.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;
import com.lorvirix.model.MiscVocabulary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MiscLabelFormatter {
    public static final String formatMiscLabels(Context context, List<String> raw) {
        // Both arguments must be non-null; the getClass calls throw NullPointerException
        // otherwise.
        context.getClass();

        raw.getClass();
        List list;
        // An empty input skips the vocabulary entirely and ends up returning null, not an empty
        // string.
        if (raw.isEmpty()) {
            list = EmptyList2.INSTANCE;
        } else {
            // Every element of the expanded result, rather than of raw itself, is resolved below.
            Iterable iterable = MiscVocabulary.INSTANCE.expandLegacyMisc(raw);
            List list2 = new ArrayList();

            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                MiscVocabulary miscVocabulary = MiscVocabulary.INSTANCE;
                // A null code means the tag has no canonical form; it then falls through to the
                // passthrough check below.
                MiscVocabulary.MiscCode code = miscVocabulary.canonical(str);
                Object resolved = null;
                if (code != null) {
                    int resId;
                    // Each known code picks exactly one string resource, so a label's wording
                    // comes from the app's resources rather than from the raw tag.
                    switch (code) {
                        case KANA_ONLY:
                            resId = R.string.misc_kana_only;
                            break;
                        case KANJI_ONLY:
                            resId = R.string.misc_kanji_only;
                            break;
                        case COLLOQUIAL:
                            resId = R.string.misc_colloquial;
                            break;
                        case INFORMAL:
                            resId = R.string.misc_informal;
                            break;
                        case FORMAL:
                            resId = R.string.misc_formal;
                            break;
                        case LITERARY:
                            resId = R.string.misc_literary;
                            break;
                        case HONORIFIC:
                            resId = R.string.misc_honorific;
                            break;
                        case HUMBLE:
                            resId = R.string.misc_humble;
                            break;
                        case POLITE:
                            resId = R.string.misc_polite;
                            break;
                        case FAMILIAR:
                            resId = R.string.misc_familiar;
                            break;
                        case ENDEARING:
                            resId = R.string.misc_endearing;
                            break;
                        case CHILDRENS:
                            resId = R.string.misc_childrens;
                            break;
                        case FEMALE_SPEECH:
                            resId = R.string.misc_female_speech;
                            break;
                        case MALE_SPEECH:
                            resId = R.string.misc_male_speech;
                            break;
                        case ARCHAIC:
                            resId = R.string.misc_archaic;
                            break;
                        case OBSOLETE:
                            resId = R.string.misc_obsolete;
                            break;
                        case DATED:
                            resId = R.string.misc_dated;
                            break;
                        case HISTORICAL:
                            resId = R.string.misc_historical;
                            break;
                        case RARE:
                            resId = R.string.misc_rare;
                            break;
                        case NEOLOGISM:
                            resId = R.string.misc_neologism;
                            break;
                        case SLANG:
                            resId = R.string.misc_slang;
                            break;
                        case INTERNET_SLANG:
                            resId = R.string.misc_internet_slang;
                            break;
                        case MANGA_SLANG:
                            resId = R.string.misc_manga_slang;
                            break;
                        case IDIOMATIC:
                            resId = R.string.misc_idiomatic;
                            break;
                        case FIGURATIVE:
                            resId = R.string.misc_figurative;
                            break;
                        case ONOMATOPOEIA:
                            resId = R.string.misc_onomatopoeia;
                            break;
                        case POETIC:
                            resId = R.string.misc_poetic;
                            break;
                        case HUMOROUS:
                            resId = R.string.misc_humorous;
                            break;
                        case DEROGATORY:
                            resId = R.string.misc_derogatory;
                            break;
                        case OFFENSIVE:
                            resId = R.string.misc_offensive;
                            break;
                        case VULGAR:
                            resId = R.string.misc_vulgar;
                            break;
                        case SLUR:
                            resId = R.string.misc_slur;
                            break;
                        case SENSITIVE:
                            resId = R.string.misc_sensitive;
                            break;
                        case EUPHEMISTIC:
                            resId = R.string.misc_euphemistic;
                            break;
                        case SARCASTIC:
                            resId = R.string.misc_sarcastic;
                            break;
                        case NONSTANDARD:
                            resId = R.string.misc_nonstandard;
                            break;
                        case YOJIJUKUGO:
                            resId = R.string.misc_yojijukugo;
                            break;
                        case DIALECTAL:
                            resId = R.string.misc_dialectal;
                            break;
                        // Any MiscCode without its own case here reaches
                        // ThrowHelper.throwAssertionError, and the whole method returns null if
                        // that call returns. A newly added code therefore needs a case in this
                        // switch.
                        default:
                            ThrowHelper.throwAssertionError();
                            return null;

                    }
                    // The string is resolved against the given context, so the same code can
                    // produce different text under a different configuration.
                    String string = context.getString(resId);
                    resolved = string;
                }
                // Tags with no canonical code survive only when isPassthrough accepts them, and
                // then appear unchanged; all other tags are dropped silently.
                if (resolved == null) {
                    resolved = miscVocabulary.isPassthrough(str) ? str : null;
                }
                if (resolved != null) {
                    list2.add(resolved);
                }
            }
            // The labels pass through distinct and sortedCopy as resolved text. Any merging or
            // ordering therefore works on the localized wording, so two raw tags for the same code
            // can meet here as equal strings.
            list = CollectionUtils.sortedCopy(CollectionUtils.distinct(list2));
        }
        List<String> codes = list;
        // An empty list, whether from empty input or from every tag being dropped, becomes null,
        // so callers get null instead of an empty string.
        if (codes.isEmpty()) {
            codes = null;
        }
        String joined = null;
        if (codes != null) {
            // " · " is passed as the separator, so a list holding labels A then B gives "A · B".
            joined = CollectionUtils.joinToString(codes, " · ", null, null, null, 62);
        }
        return joined;
    }
}
