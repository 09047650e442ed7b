/*
 * Keeps at most eight recent dialogue pairs and renders matching ones as a short context block.
 * addEntry replaces the whole list under the lock, while buildDialogueContext reads the volatile
 * list without locking. The rendered block is at most three pairs, and its header plus lines stay
 * within 600 characters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DialogueHistory {
    public final Object lock;
    public volatile Object entries;

    /**
     * Mode 1 uses a plain Object as the monitor and starts from an empty list. Any other mode uses
     * a CopyOnWriteArraySet as the monitor and assigns no list.
     */
    public DialogueHistory(int mode) {
        switch (mode) {
            case 1:
                this.lock = new Object();
                this.entries = EmptyList2.INSTANCE;
                break;
            default:
                lock = new CopyOnWriteArraySet<>();
                break;
        }
    }

    /**
     * Both language arguments are null-checked first. Entries are filtered by exact language pair
     * and age, CollectionUtils.take gets a limit of three, and the result is formatted.
     */
    public String buildDialogueContext(String sourceLanguage, long cutoffMs, String targetLanguage) {
        sourceLanguage.getClass();
        targetLanguage.getClass();
        Iterable all = (List) this.entries;
        List matched = new ArrayList();
        for (Object o5 : all) {
            ContextPair pair = (ContextPair) o5;
            // Age is measured back from cutoffMs. With cutoffMs 500000, an entry at 350000 (150000
            // ms old) passes, while one at 300000 (200000 ms old) does not. Entries later than
            // cutoffMs give a negative age and always pass.
            if (Checks.areEqual(pair.sourceLang, sourceLanguage) && Checks.areEqual(pair.targetLang, targetLanguage) && (cutoffMs - pair.atMs <= 180000L)) {
                matched.add(o5);
            }
        }
        List selected = CollectionUtils.take(matched, 3);
        if (selected.isEmpty()) {
            return "";
        }
        List lines = new ArrayList<>(selected.size());
        Iterator iterator = new SwitchableList(1, selected).iterator();
        int length = 41; // length of the header line
        // Walk the selected entries from the end, keeping lines while the text stays within 600 characters.
        while (true) {
            ReversedListIterator reverse = (ReversedListIterator) iterator;
            if (!reverse.listIterator.hasPrevious()) {
                break;
            }
            ContextPair next = (ContextPair) reverse.listIterator.previous();
            String line = SessionStateNames.concatFive("- ", next.source, " \u2192 ", next.translation, "\n");
            // An oversized line is skipped rather than ending the loop, so older, shorter lines
            // can still fit. Starting at 41, a 580-character line gives 621 and is dropped, but a
            // later 100-character line gives 141 and is kept.
            if (line.length() + length <= 600) {
                length += line.length();
                lines.add(line);
            }
        }

        if (lines.isEmpty()) {
            return "";
        }
        // Lines were gathered newest-first by the reverse walk, so reversing restores the list
        // order.
        Collections.reverse(lines);
        // The separator is empty because each line already ends in a newline.
        return CommonHelpers.concatStrings("Recent dialogue lines, for context only:\n", CollectionUtils.joinToString(lines, "", null, null, null, 62), "\n");
    }

    /**
     * Same as addEntry.
     */
    public void add(ContextPair entry) {
        addEntry(entry);
    }

    public void addEntry(ContextPair entry) {
        synchronized (this.lock) {
            // Builds a new list and publishes it through the volatile field, so readers iterate a
            // stable list without locking. Only the last 8 entries of the combined list are kept.
            entries = kotlin.collections.CollectionsKt.takeLast((List) CollectionUtils.plus((List)entries, entry), 8);
        }
    }
}
