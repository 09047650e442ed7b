/*
 * Packs one looked-up word and its context into an Android Bundle under fixed string keys. The
 * word's own fields and the source language are always written. A card target, screenshot path,
 * sentence data, per-word sentence arrays and audio anchor are written only when given, and a
 * notes helper always gets the replacement string.
 */
package unnamed;

import android.os.Bundle;

import com.lorvirix.model.PendingTranslation;

import java.util.ArrayList;
import kotlin.Triple;
import java.util.Map;

public abstract class WordBundleBuilder {

    /**
     * Key mapping: entry to word, entry_ssn to reading, entry_sent to pos, entry_idx to
     * definition, category to screenshot_path, statement to sentence_original, expression_hex to
     * sentence_translation, color to sentence_pending, amount to audio_anchor_ms, and
     * modifier.code to source_lang.
     */
    public static Bundle buildWordBundle(String entry, String entry_ssn, String entry_sent,
                                         String entry_idx, String category, int freqScore,
                                         boolean isCommon, String statement, String expression_hex,
                                         Map text, Category2 modifier,
                                         PendingTranslation color, Long amount,
                                         CardTarget action, String replacement) {
            Bundle bundle = new Bundle();
            if (action != null) {
                CardTargetBundles.putCardTarget(bundle, action);
            }
            AnkiNotesUtils.putAnkiNotes(bundle, replacement);
            bundle.putString("word", entry);
            bundle.putString("reading", entry_ssn);
            bundle.putString("pos", entry_sent);
            bundle.putString("definition", entry_idx);
            bundle.putInt("freq_score", freqScore);
            bundle.putBoolean("is_common", isCommon);
            // Without a category, the screenshot key is left out of the bundle rather than stored
            // as null.
            if (category != null) {
                bundle.putString("screenshot_path", category);
            }
            // Every sentence key depends on statement: when it is null, the translation, pending
            // item and word map are ignored even if they are given.
            if (statement != null) {
                bundle.putString("sentence_original", statement);
                // A missing translation is stored as an empty string, so the reader still finds a
                // string under the key.
                if (expression_hex == null) {
                    expression_hex = "";
                }
                bundle.putString("sentence_translation", expression_hex);
                if (color != null) {
                    bundle.putSerializable("sentence_pending", color);
                }
                // Each map value holds a word's reading, meaning and frequency score.
                if (text != null) {
                    // Words and the three value arrays come from separate passes over the map, so
                    // they line up by position as long as keys and values iterate in the same
                    // order. For example, a→(ra,ma,3) and b→(rb,mb,9) give [a,b], [ra,rb], [ma,mb]
                    // and [3,9].
                    bundle.putStringArray("sentence_words", (String[]) text.keySet().toArray(new String[0]));
                    Iterable values = text.values();
                    ArrayList readings = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
                    for (Triple t : (Iterable<Triple>) values) {
                        readings.add((String) t.getFirst());
                    }
                    bundle.putStringArray("sentence_readings", (String[]) readings.toArray(new String[0]));
                    Iterable values2 = text.values();
                    ArrayList interestingMeanings = new ArrayList(CollectionsKt.collectionSizeOrDefault(values2, 10));
                    for (Triple t : (Iterable<Triple>) values2) {
                        interestingMeanings.add((String) t.getSecond());
                    }
                    bundle.putStringArray("sentence_meanings", (String[]) interestingMeanings.toArray(new String[0]));
                    Iterable values3 = text.values();
                    ArrayList frequencies = new ArrayList(CollectionsKt.collectionSizeOrDefault(values3, 10));
                    for (Triple t : (Iterable<Triple>) values3) {
                        // The third component may be any Number and is cut to an int, so 4.7
                        // becomes 4.
                        frequencies.add(Integer.valueOf(((Number) t.getThird()).intValue()));
                    }
                    bundle.putIntArray("sentence_freq_scores", CollectionUtils.toIntArray(frequencies));
                }
            }
            // modifier is read without a null check, so a null modifier throws
            // NullPointerException.
            bundle.putString("source_lang", modifier.code);
            if (amount != null) {
                bundle.putLong("audio_anchor_ms", amount.longValue());
            }
            return bundle;
        }

}
