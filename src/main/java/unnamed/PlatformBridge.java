package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Merged class. As an object it is a lambda of the kind given to the constructor; CloseableMap
 * holds kind 23 as its lock. Its static fields are the coroutine context keys: DEFAULT and
 * variantTwo are the ContinuationInterceptor key, variantFour and JOB_KEY the Job key.
 */
public final class PlatformBridge {
    public static final CoroutineContext.Key DEFAULT = ContinuationInterceptor.Key;
    public static final CoroutineContext.Key variantTwo = ContinuationInterceptor.Key;
    public static final CoroutineContext.Key variantFour = Job.Key;
    public static final CoroutineContext.Key JOB_KEY = Job.Key;

    public final int kind;

    public PlatformBridge(int kind) {
        this.kind = kind;
    }

    public static boolean overlapsEnough(android.graphics.Rect first, android.graphics.Rect second) {
        return LayoutAnalyzer.overlapsSignificantly(first, second);
    }

    public static String normalizeText(String text) {
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFKC);
    }

    // Dedup key: the normalized text's letters and digits of the language's script, lower case,
    // small kana folded to their full-size forms.
    public static String keepChars(String text, String language) {
        String normalized = normalizeText(text).toLowerCase(java.util.Locale.ROOT);
        StringBuilder sb = new StringBuilder(normalized.length());
        for (int i = 0; i < normalized.length(); i++) {
            char c = normalized.charAt(i);
            if (Character.isLetterOrDigit(c) && (Character.isDigit(c) || LayoutAnalyzer.isScriptChar(c, language))) {
                Character full = SentenceDeduplicator.smallKanaMap.get(c);
                sb.append(full != null ? full.charValue() : c);
            }
        }
        return sb.toString();
    }

    public static String normalizeKey(String text, String language) {
        return keepChars(text, language);
    }

    // True when the edit distance is at most maxRatio of the longer key.
    public static boolean isRoughlyEqual(String first, String second, double maxRatio) {
        int maxLen = Math.max(first.length(), second.length());
        if (first.isEmpty() || second.isEmpty()) {
            return false;
        }
        int[] prev = new int[second.length() + 1];
        int[] cur = new int[second.length() + 1];
        for (int j = 0; j <= second.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= first.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= second.length(); j++) {
                int cost = first.charAt(i - 1) == second.charAt(j - 1) ? 0 : 1;
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[second.length()] <= maxRatio * maxLen;
    }

    // True when every character of part (with its count) also occurs in whole.
    public static boolean containsAllChars(String part, String whole) {
        if (part.isEmpty()) {
            return false;
        }
        java.util.HashMap<Character, Integer> counts = new java.util.HashMap<>();
        for (int i = 0; i < whole.length(); i++) {
            counts.merge(whole.charAt(i), 1, Integer::sum);
        }
        for (int i = 0; i < part.length(); i++) {
            Integer n = counts.get(part.charAt(i));
            if (n == null || n == 0) {
                return false;
            }
            counts.put(part.charAt(i), n - 1);
        }
        return true;
    }

    /**
     * The locale of a lookup's target language: the Chinese variant's tag for a Chinese target,
     * else the target itself. Every caller passes false as the third argument.
     */
    public static String getLocaleVariant(String targetLang, ChineseVariant variant, boolean flag) {
        if (variant != null && (targetLang.equals("zh") || targetLang.startsWith("zh-"))) {
            return variant.tag;
        }
        return targetLang;
    }

    /** getLocaleVariant, under the name the lookup coordinator calls it. */
    public static String readingStage(String targetLang, ChineseVariant variant, boolean flag) {
        return getLocaleVariant(targetLang, variant, flag);
    }

    // Kind 22 provides the transport runtime's monotonic clock (time since boot).
    public final Object get() {
        return (ClickEventFactory) android.os.SystemClock::elapsedRealtime;
    }

    /**
     * Puts node into the timeout heap (lock held by the caller), due at its timeout length from
     * now or at its deadline, whichever is sooner. Wakes the waiter when node is now first.
     */
    public static void scheduleTimeout(PoolableObject node) {
        long now = System.nanoTime();
        long timeoutLength = node.timeoutLength;
        boolean deadlineEnabled = node.deadlineEnabled;
        if (timeoutLength != 0 && deadlineEnabled) {
            node.lastUsed = now + Math.min(timeoutLength, node.deadlineNanoTime - now);
        } else if (timeoutLength != 0) {
            node.lastUsed = now + timeoutLength;
        } else if (deadlineEnabled) {
            node.lastUsed = node.deadlineNanoTime;
        } else {
            throw new AssertionError();
        }
        TypedHolder heap = PoolableObject.pool;
        int slot = heap.offset + 1;
        heap.offset = slot;
        PoolableObject[] nodes = (PoolableObject[]) heap.payload;
        if (slot == nodes.length) {
            heap.payload = java.util.Arrays.copyOf(nodes, nodes.length * 2);
        }
        heap.siftUp(slot, node);
        if (node.slot == 1) {
            PoolableObject.available.signal();
        }
    }
}
