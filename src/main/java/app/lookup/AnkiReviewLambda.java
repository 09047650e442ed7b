/*
 * Zero-argument callback bound to a DragLookupEngine, with mode choosing the behaviour. Modes 0
 * and 1 run launchAnkiReview and return p4.h_2.a; any other mode returns eight times the display
 * density of the host's context. Inside launchAnkiReview, mode 0 builds card fields from the
 * engine's word. It then either opens the review intent at once or first starts an AnkiLookupJob
 * when no cached translation matches the sentence. Every other mode, 1 included, opens
 * TranslationResultActivity for the engine's sentence.
 */
package app.lookup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.ui.TranslationResultActivity;

import app.dictionary2.JapaneseForm;
import app.dictionary2.JishoSense;
import app.dictionary2.JishoWord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AnkiReviewLambda extends b5.i_2 implements a5.a_2 {
    public final int mode;
    public final DragLookupEngine owner;

    public AnkiReviewLambda(DragLookupEngine dragLookupEngine, int n) {
        super(0);
        this.mode = n;
        this.owner = dragLookupEngine;
    }

    @Override
    public final Object a() {
        p4.h_2 unit = p4.h_2.a;
        switch (this.mode) {
            case 0:
                this.launchAnkiReview();
                return unit;
            // Mode 1 falls into launchAnkiReview's default branch, so it opens the translation
            // screen, not a review.
            case 1:
                this.launchAnkiReview();
                return unit;
            // With a density of 2.75 this returns 22.0F, boxed as a Float.
            default:
                // 8dp converted to pixels
                return this.owner.host.context.getResources().getDisplayMetrics().density * 8.0F;
        }
    }

    public final void launchAnkiReview() {
        int n = this.mode;
        DragLookupEngine dragLookupEngine = this.owner;
        switch (n) {
            case 0: {
                JishoWord word = dragLookupEngine.word;
                // Nothing happens when the engine has no word or the static service instance is
                // null.
                if (word == null) break;
                LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
                if (service == null) break;
                JapaneseForm japaneseForm = (JapaneseForm) q4.l_2.V0(word.japanese);
                String term;
                // The term falls back in order: the form's word, then its reading, then the
                // entry's slug. A null form goes straight to the slug.
                if (japaneseForm == null || (term = japaneseForm.word) == null) {
                    term = japaneseForm != null ? japaneseForm.reading : null;
                    if (term == null) {
                        term = word.slug;
                    }
                }
                String reading = japaneseForm != null ? japaneseForm.reading : null;
                // Unlike the click listener, the reading is compared with the chosen term, which
                // may itself be the reading or the slug; it is "" when cf.d holds or no reading
                // exists.
                reading = reading != null ? (!cf.d(reading, term) ? reading : (String) null) : null;
                if (reading == null) {
                    reading = "";
                }
                // Parts of speech and numbered definitions are built the same way as in
                // AnkiReviewClickListener.
                List senses = word.senses;
                JishoSense firstSense = (JishoSense) q4.l_2.V0(senses);
                String partsOfSpeech;
                List partList;
                if (firstSense != null && (partList = firstSense.partsOfSpeech) != null) {
                    ArrayList nonBlankParts = new ArrayList();
                    for (Object part : (Iterable) partList) {
                        if (!i5.k_2.u0((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    partsOfSpeech = q4.l_2.Y0(nonBlankParts, " \u00b7 ", null, null, null, 62);
                } else {
                    partsOfSpeech = "";
                }
                ArrayList definedSenses = new ArrayList();
                for (Object sense : (Iterable) senses) {
                    if (!((Collection) ((JishoSense) sense).englishDefinitions).isEmpty()) {
                        definedSenses.add(sense);
                    }
                }
                ArrayList lines = new ArrayList(q4.i_2.R0(definedSenses));
                int index = 0;
                for (Object sense : definedSenses) {
                    int number = index + 1;
                    if (index < 0) {
                        vc.j0();
                        throw null;
                    }
                    lines.add((senses.size() > 1 ? number + ". " : "")
                            + q4.l_2.Y0((Iterable) ((JishoSense) sense).englishDefinitions, "; ", null, null, null, 62));
                    index = number;
                }
                String definitions = q4.l_2.Y0(lines, "\n", null, null, null, 62);
                TranslationCache cache = TranslationCache.INSTANCE;
                String sentence = dragLookupEngine.sentence;
                String sentencePreview = sentence != null ? i5.l_2.Q0(50, sentence) : null;
                String cachedOriginal = TranslationCache.originalText;
                Log.d("DragLookup", "launchAnkiReview: sentenceOrig=" + sentencePreview + ", cache.original="
                        + (cachedOriginal != null ? i5.l_2.Q0(50, cachedOriginal) : null));
                // A cached translation counts only when the sentence is non-null, cf.d holds for
                // the static originalText and the sentence, and translatedText is set.
                boolean bl = sentence != null && cf.d(TranslationCache.originalText, sentence) && TranslationCache.translatedText != null;
                Log.d("DragLookup", "launchAnkiReview: hasCachedTranslation=" + bl);
                // onLaunch and notifyLookupStarted run before either launch path, so they fire
                // before the job is started or the activity opened.
                a5.a_2 callback = dragLookupEngine.onLaunch;
                if (callback != null) {
                    callback.a();
                }
                dragLookupEngine.host.notifyLookupStarted();
                // With no usable cache and a sentence present, an AnkiLookupJob goes to vc.I on
                // the engine's scope. Otherwise the review intent opens at once, carrying the
                // cached translation, or null when the sentence itself is null.
                if (!bl && sentence != null) {
                    AnkiLookupJob job = new AnkiLookupJob(sentence, dragLookupEngine, cache, service, term, reading, partsOfSpeech, definitions, word, null);
                    vc.I(dragLookupEngine.scope, null, job, 3);
                } else {
                    service.startActivity(dragLookupEngine.buildReviewIntent(service, term, reading, partsOfSpeech, definitions,
                            word.entryId, sentence, bl ? TranslationCache.translatedText : null));
                }
                break;
            }
            default: {
                // This branch needs both a sentence and the service instance. It passes the
                // sentence and the engine's screenshotPath as extras.
                String sentence = dragLookupEngine.sentence;
                if (sentence == null) break;
                Context context = LorviRixAccessibilityService.instance;
                if (context == null) break;
                dragLookupEngine.host.notifyLookupStarted();
                Intent intent = new Intent(context, TranslationResultActivity.class);
                intent.setFlags(268435456);
                intent.putExtra("extra_sentence_text", sentence);
                intent.putExtra("extra_screenshot_path", dragLookupEngine.screenshotPath);
                context.startActivity(intent);
                break;
            }
        }
    }
}
