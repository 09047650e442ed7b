/*
 * Creates a lookup fragment and packs its arguments into a Bundle. These are the original and
 * translated text, and parallel arrays of words, readings, meanings, frequency scores and
 * surfaces, all in the order of the words map's keys. They also include the enrichment map, the
 * source language, and, when present, the screenshot path, pending translation and audio anchor.
 * Meanings and enrichment come from DictionaryMapper.limitTextBudget, applied before anything is
 * packed.
 */
package unnamed;

import android.os.Bundle;

import com.lorvirix.model.PendingTranslation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class LookupFragmentFactory {

    public static EntryStore newInstance(
            String originalText,
            String translationText,
            Map words,
            Map wordSurfaces,
            Map wordEnrichment,
            String screenshotPath,
            Category2 sourceLang,
            PendingTranslation pendingTranslation,
            Long audioAnchorMs,
            String ankiNotesJson) {
        // Both strings must be non-null; getClass throws a NullPointerException before any work is
        // done.
        translationText.getClass();
        ankiNotesJson.getClass();
        EntryStore lookupFragment = new EntryStore();

        // This key order sets the order of every per-word array below; readings and scores walk
        // words.values(), which iterates in the same order as the key set of the same map.
        String[] wordsArray = (String[]) words.keySet().toArray(new String[0]);
        MultiTypeHolder mc = DictionaryMapper.limitTextBudget(wordsArray, words, wordEnrichment);

        Bundle args = new Bundle();
        AnkiNotesUtils.putAnkiNotes(args, ankiNotesJson);
        args.putString("original", originalText);
        args.putString("translation", translationText);
        if (pendingTranslation != null) {
            args.putSerializable("pending_translation", pendingTranslation);
        }
        args.putStringArray("words", wordsArray);
        Iterable iterable = words.values();
        ArrayList arrayList = new ArrayList(z30.l(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            arrayList.add((String) ((um3) iterator.next()).a);
        }
        args.putStringArray("readings", (String[]) arrayList.toArray(new String[0]));
        // Meanings are taken from the budget-limited result, not from the raw words map.
        args.putStringArray("meanings", (String[]) mc.first);
        Iterable iterable2 = words.values();
        ArrayList arrayList2 = new ArrayList(z30.l(iterable2, 10));
        Iterator iterator2 = iterable2.iterator();
        while (iterator2.hasNext()) {
            arrayList2.add(Integer.valueOf(((Number) ((um3) iterator2.next()).c).intValue()));
        }
        args.putIntArray("freq_scores", x30.d0(arrayList2));
        ArrayList list = new ArrayList(wordsArray.length);
        for (String str : wordsArray) {
            String str2 = (String) wordSurfaces.get(str);
            // A word with no surface form gets an empty string, so the surfaces array stays
            // index-aligned with the words.
            if (str2 == null) str2 = "";
            list.add(str2);
        }
        args.putStringArray("surfaces", (String[]) list.toArray(new String[0]));
        args.putSerializable("enrichment", (HashMap) mc.second);
        // Optional values are put only when present, so a reader finds a missing key rather than a
        // null value.
        if (screenshotPath != null) {
            args.putString("screenshot_path", screenshotPath);
        }
        // sourceLang must be non-null, since its code is read here.
        args.putString("source_lang", sourceLang.code);
        if (audioAnchorMs != null) {
            args.putLong("audio_anchor_ms", audioAnchorMs);
        }
        lookupFragment.setArguments(args);
        return lookupFragment;
    }
}
