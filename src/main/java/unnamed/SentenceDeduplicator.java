/*
 * Decides whether each captured piece of text is a new sentence, a better revision of a recent
 * one, or something to suppress. processText runs a cheap sentence-quality filter first, then a
 * region mute check, then an exact key lookup in recentKeys. After that comes a fuzzy scan of
 * recentSentences and finally a near-prefix check against lastSentence. Each step reads and
 * updates the same state (recentKeys, recentSentences, regionHits and lastSentence), so calls must
 * be made in capture order on one instance.
 */
package unnamed;

import android.graphics.Rect;

import com.lorvirix.CaptureService;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// Tracks recent sentences to suppress duplicates and near-duplicates.
public final class SentenceDeduplicator {

    /**
     * Languages in this set are filtered by counting script characters; all other languages are
     * filtered by counting tokens.
     */
    public static final Set<String> spacelessLanguages = m33.g(new String[]{"", "", "", ""});
    /**
     * Points to the same set object as spacelessLanguages.
     */
    public static final Set<String> DEFAULT_SET = spacelessLanguages;

    /**
     * Maps each small hiragana or katakana letter to its full-size form.
     */
    public static final Map<Character, Character> smallKanaMap = at1.f(new qf2[]{
            new qf2('ぁ', 'あ'), new qf2('ぃ', 'い'),
            new qf2('ぅ', 'う'), new qf2('ぇ', 'え'),
            new qf2('ぉ', 'お'), new qf2('っ', 'つ'),
            new qf2('ゃ', 'や'), new qf2('ゅ', 'ゆ'),
            new qf2('ょ', 'よ'), new qf2('ゎ', 'わ'),
            new qf2('ァ', 'ア'), new qf2('ィ', 'イ'),
            new qf2('ゥ', 'ウ'), new qf2('ェ', 'エ'),
            new qf2('ォ', 'オ'), new qf2('ッ', 'ツ'),
            new qf2('ャ', 'ヤ'), new qf2('ュ', 'ユ'),
            new qf2('ョ', 'ヨ'), new qf2('ヮ', 'ワ'),
            new qf2('ヵ', 'カ'), new qf2('ヶ', 'ケ')});

    /**
     * Its h method splits the text body into tokens for the token-count filter.
     */
    public static final cs2 tokenizer = new cs2("");

    public final String language;
    /**
     * Maps each seen key to the nowNanos of its latest sighting. The duplicate and near-duplicate
     * paths also refresh it.
     */
    public final RecencyMap<String, Long> recentKeys = new RecencyMap<>(16, 0.75f, true, 1);
    /**
     * Entries accepted or used as replacements, in the order they were added; addRecentSentence
     * caps it.
     */
    public final xd recentSentences = new xd();
    /**
     * Screen areas where near-duplicates that differ in content keep appearing. Each hit's count
     * feeds the REGION_MUTED check.
     */
    public final xd regionHits = new xd();
    /**
     * The most recently accepted or replacing entry, used for in-place revisions.
     */
    public TextEntry lastSentence;

    public SentenceDeduplicator(String language) {
        this.language = language;
    }

    // Newest region hit overlapping the given rect, or null
    public final RegionHit findRegion(Rect rect) {
        // The list is walked backward from position b() with hasPrevious, so later-added hits win
        // when several overlap.
        ListIterator iterator = regionHits.listIterator(regionHits.b());
        while (iterator.hasPrevious()) {
            RegionHit region = (RegionHit) iterator.previous();
            if (PlatformBridge.overlapsEnough(region.bounds, rect)) {
                return region;
            }
        }
        return null;
    }

    public final DedupResult processText(String text, Rect rect, long nowNanos) {
        String lang = this.language;

        String normalizedText = wa3.Z(PlatformBridge.normalizeText(text)).toString();
        // Strip trailing terminator characters
        int end = normalizedText.length() - 1;
        // end stops at -1 when every character matches, which leaves an empty body.
        while (end >= 0 && wa3.s("", normalizedText.charAt(end))) {
            end--;
        }
        String textBody = normalizedText.subSequence(0, end + 1).toString();
        if (textBody.length() == 0) {
            return new SuppressReason(SentenceFilterReason.NOT_SENTENCE);
        }

        // Sentence quality filter
        boolean hasValidEnding = wa3.s("", wa3.E(textBody));
        int charCount = 0;
        // Example: three script characters with no valid ending gives 3 < 5 and is rejected; with
        // a valid ending, 3 >= 2 and it passes.
        if (spacelessLanguages.contains(lang)) {
            for (int i = 0; i < textBody.length(); i++) {
                char ch = textBody.charAt(i);
                if (!Character.isDigit(ch) && LayoutAnalyzer.isScriptChar(ch, lang)) {
                    charCount++;
                }
            }
            // With a valid sentence ending, only need 2+ script chars; otherwise need 5
            if (charCount < (hasValidEnding ? 2 : 5)) {
                return new SuppressReason(SentenceFilterReason.NOT_SENTENCE);
            }
        } else {
            // Count tokens holding at least one non-digit script char
            List<String> tokens = tokenizer.h(textBody);
            Iterator<String> it = tokens.iterator();
            while (it.hasNext()) {
                String token = it.next();
                for (int j = 0; j < token.length(); j++) {
                    char ch = token.charAt(j);
                    if (!Character.isDigit(ch) && LayoutAnalyzer.isScriptChar(ch, lang)) {
                        if (++charCount < 0) y30.j();
                        // The break counts a token once no matter how many script characters it
                        // holds. For tokens 12, cat and dog the count is 2.
                        break;
                    }
                }
            }
            // With a valid sentence ending, only need 2+ tokens; otherwise need 3
            if (charCount < (hasValidEnding ? 2 : 3)) {
                return new SuppressReason(SentenceFilterReason.NOT_SENTENCE);
            }
        }

        // Region mute check
        RegionHit region = findRegion(rect);
        // A region is muted only after its count reaches 3; the count grows in the near-duplicate
        // branch below.
        if (region != null && region.count >= 3) {
            return new SuppressReason(SentenceFilterReason.REGION_MUTED);
        }

        // The key is built from the raw text, not from the trimmed body.
        String key = PlatformBridge.keepChars(text, lang);

        // Exact key match in recentKeys
        if (recentKeys.containsKey(key)) {
            TextEntry last = lastSentence;
            // A repeat of the last sentence's key in the same place, with longer raw text, is
            // treated as a fuller capture and replaces the last sentence.
            if (last != null && last.key.equals(key)
                    && PlatformBridge.overlapsEnough(last.bounds, rect)
                    && text.length() > last.text.length()) {
                TextEntry fixed = new TextEntry(text, new Rect(rect), nowNanos, key);
                recentKeys.put(key, nowNanos);
                lastSentence = fixed;
                // The old entry is removed before the new one is added, so the list never holds
                // both and the replacement becomes the newest.
                recentSentences.remove(last);
                addRecentSentence(fixed);
                return new ReplaceEntry(last, fixed);
            }
            recentKeys.put(key, nowNanos);
            return new SuppressReason(SentenceFilterReason.DUPLICATE);
        }

        // Fuzzy match against recent sentences, newest first
        TextEntry matched = null;
        ListIterator iterator = recentSentences.listIterator(recentSentences.b());
        while (iterator.hasPrevious()) {
            TextEntry s = (TextEntry) iterator.previous();
            String sKey = s.key;
            // The looser 0.4 threshold applies only when the bounds overlap. Containment is tested
            // in both directions, so either key may hold the other's characters.
            if (PlatformBridge.isRoughlyEqual(sKey, key, 0.2)
                    || (PlatformBridge.overlapsEnough(s.bounds, rect)
                        && PlatformBridge.isRoughlyEqual(sKey, key, 0.4))
                    || PlatformBridge.containsAllChars(key, sKey)
                    || PlatformBridge.containsAllChars(sKey, key)) {
                matched = s;
                break;
            }
        }

        if (matched != null) {
            String matchedKey = matched.key;
            // The new key is recorded even though the text is suppressed, so an identical capture
            // later takes the cheaper exact-match path.
            recentKeys.put(key, nowNanos);
            boolean newExtendsMatched = PlatformBridge.containsAllChars(matchedKey, key);
            boolean matchedExtendsNew = PlatformBridge.containsAllChars(key, matchedKey);

            // The replacement happens only when the matched key holds all of the new key's
            // characters in that argument order and the new key is longer. The old key is dropped
            // so it no longer triggers DUPLICATE.
            if (newExtendsMatched && key.length() > matchedKey.length()) {
                TextEntry fixed = new TextEntry(text, new Rect(rect), nowNanos, key);
                recentKeys.remove(matchedKey);
                recentKeys.put(key, nowNanos);
                lastSentence = fixed;
                recentSentences.remove(matched);
                addRecentSentence(fixed);
                return new ReplaceEntry(matched, fixed);
            }

            // Overlapping near-duplicates where neither key contains the other mark unstable text
            // in one spot. Example: the first creates a hit with count 1, the second raises it to
            // 2, the third to 3, and the next overlapping capture returns REGION_MUTED.
            if (!newExtendsMatched && !matchedExtendsNew
                    && PlatformBridge.overlapsEnough(matched.bounds, rect)) {
                RegionHit existing = findRegion(rect);
                boolean alreadyFound;
                if (existing != null) {
                    alreadyFound = true;
                } else {
                    alreadyFound = false;
                }
                if (!alreadyFound) {
                    RegionHit hit = new RegionHit(new Rect(rect));
                    regionHits.addLast(hit);
                    // Once c exceeds 32, the earliest-added hit is removed.
                    if (regionHits.c > 32) {
                        regionHits.removeFirst();
                    }
                    existing = hit;
                }
                existing.count += 1;
            }
            return new SuppressReason(SentenceFilterReason.NEAR_DUPLICATE);
        }

        // Same region as the last sentence and a near revision of its key
        TextEntry last = lastSentence;
        // This step is reached only when no recent sentence matched fuzzily, so it catches
        // revisions of the last sentence that the fuzzy rules missed.
        if (last != null && PlatformBridge.overlapsEnough(last.bounds, rect)
                && CaptureService.isNearPrefix(last.key, key)) {
            TextEntry fixed = new TextEntry(text, new Rect(rect), nowNanos, key);
            recentKeys.remove(last.key);
            recentKeys.put(key, nowNanos);
            lastSentence = fixed;
            recentSentences.remove(last);
            addRecentSentence(fixed);
            return new ReplaceEntry(last, fixed);
        }

        // New sentence
        TextEntry newEntry = new TextEntry(text, new Rect(rect), nowNanos, key);
        recentKeys.put(key, nowNanos);
        lastSentence = newEntry;
        addRecentSentence(newEntry);
        return new AcceptedEntry(newEntry);
    }

    public final DedupResult register(String text, Rect rect, long nowNanos) {
        return processText(text, rect, nowNanos);
    }

    /**
     * Handles text with no position. It skips the quality, region and fuzzy checks and uses only
     * the exact key lookup. It never changes lastSentence or recentSentences, and an accepted
     * entry carries an empty Rect.
     */
    public final DedupResult processTextWithoutRect(String text, long nowNanos) {
        if (wa3.C(text)) {
            return new SuppressReason(SentenceFilterReason.NOT_SENTENCE);
        }
        String key = PlatformBridge.keepChars(text, language);
        // Text whose kept characters are all removed gives an empty key and is rejected before the
        // key is stored.
        if (key.length() == 0) {
            return new SuppressReason(SentenceFilterReason.NOT_SENTENCE);
        }
        if (recentKeys.containsKey(key)) {
            // The timestamp is refreshed even on a duplicate.
            recentKeys.put(key, nowNanos);
            return new SuppressReason(SentenceFilterReason.DUPLICATE);
        }
        recentKeys.put(key, nowNanos);
        Rect nullRect = new Rect();
        return new AcceptedEntry(new TextEntry(text, nullRect, nowNanos, key));
    }

    /**
     * Every accepting or replacing path in processText stores its entry here.
     */
    public final void addRecentSentence(TextEntry sentence) {
        xd queue = recentSentences;
        queue.addLast(sentence);
        // Once c exceeds 24, the earliest-added sentence is removed.
        if (queue.c > 24) {
            queue.removeFirst();
        }
    }
}
