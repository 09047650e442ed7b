/*
 * Keeps per-key state in one map whose contents depend on the method using it. As a cursor
 * function it groups string pairs under their row id, matchesPrefix reads text entries by
 * detection id, and updateDetections keeps a pixel fingerprint per detection id across frames.
 * updateDetections samples each detection's region with sampleRowSums and counts frames in which
 * that fingerprint stayed the same. It drops entries whose detection ended or is absent from the
 * latest list. clear empties the map whatever the kind.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public final class DetectionTracker implements Function {
    public final int kind;
    /** Keyed state; what it holds depends on {@link #kind}. */
    public final HashMap cache;

    /**
     * Every kind gets its own empty map; the second constructor instead shares a given map and
     * fixes kind at 2.
     */
    public DetectionTracker(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                cache = new HashMap<>();
                return;
            case 3:
                cache = new HashMap<>();
                return;
            default:
                cache = new HashMap<>();
                return;
        }
    }

    public DetectionTracker(HashMap cache) {
        this.kind = 2;
        this.cache = cache;
    }

    @Override
    public Object apply(Object o) {
        // Reads the cursor from its current position to the end and returns null. Columns 0 to 2
        // must hold the row id and two strings.
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            String furigana = cursor.getString(1);
            String lexemesJson = cursor.getString(2);
            // Boxed to Long so the lookup matches the key put below; an Integer key of the same
            // value would not be found.
            Long id = rowId;
            Set<StringPair> existing = (Set<StringPair>) cache.get(id);
            if (existing == null) {
                existing = new HashSet<>();
                cache.put(rowId, existing);
            }
            existing.add(new StringPair(furigana, lexemesJson));
        }
        return null;
    }

    public boolean matchesPrefix(int detId, @NonNull String prefix, String label) {
        DetectionEntry state = (DetectionEntry) cache.get(detId);
        // An unknown id counts as a match. Otherwise only a same-label entry whose text is at
        // least as long as the prefix goes to FuriganaAnnotator.isDissimilar.
        if (state == null) return true;
        String ocr = state.text;
        if (label.equals(state.label) && prefix.length() <= ocr.length()) {
            return FuriganaAnnotator.isDissimilar(ocr, prefix);
        }
        return true;
    }

    public void clear() {
        switch (kind) {
            case 0:
                cache.clear();
                return;
            default:
                cache.clear();
                return;
        }
    }

    public void updateDetections(@NonNull Bitmap frame, @NonNull ArrayList<QuietHoldProbe> quietHoldProbes, long nowMs) {
        Set<Integer> seen = new HashSet<>();
        for (QuietHoldProbe detection : quietHoldProbes) {
            int id = detection.id;
            boolean ended = detection.released;
            // Recorded before the bounds check, so a detection lying fully off-frame keeps its
            // stored state and is not evicted below.
            seen.add(id);
            Rect box = detection.paddedBounds;
            // Works on a clipped copy so the detection's own bounds stay unchanged.
            Rect rect = new Rect(box);
            if (!rect.intersect(0, 0, frame.getWidth(), frame.getHeight())) {
                continue;
            }

            DetectionState state = (DetectionState) cache.get(id);
            if (state != null) {
                // Live detection: compare fresh bins to stored.
                Rect visible = new Rect(state.rect);
                // The stored rect is clipped again in case the frame has shrunk; no overlap gives
                // an empty fingerprint.
                int[] fresh = visible.intersect(0, 0, frame.getWidth(), frame.getHeight())
                        ? sampleRowSums(frame, visible) : new int[0];
                int[] stored = state.rows;
                int d;
                // A length change counts as the longer length. Otherwise d counts differing bins,
                // so 0 means the region looked unchanged.
                if (stored.length != fresh.length) {
                    d = Math.max(stored.length, fresh.length);
                } else {
                    d = 0;
                    for (int i = 0, n = stored.length; i < n; i++) {
                        if (stored[i] != fresh[i]) d++;
                    }
                }

                if (d == 0) {
                    // streak counts consecutive unchanged frames, and lastSeenMs keeps the time of
                    // the last change, so quietMs in the logs is the time since the region last
                    // changed.
                    state.streak++;
                    if (detection.grew && state.confirmed) {
                        Log.d("DetectionLog",
                                "qp APRON-MISS id=" + id
                                        + " rect=" + state.rect.toShortString()
                                        + " streak=" + state.streak);
                    }
                } else {
                    state.streak = 0;
                    state.lastSeenMs = nowMs;
                }
                // Set after the check above, so that log fires only from the second comparison
                // against the same rect onward.
                state.confirmed = true;

                if (ended) {
                    Log.d("DetectionLog", "qp END id=" + id + " streak=" + state.streak
                            + " quietMs=" + (nowMs - state.lastSeenMs));
                    cache.remove(id);
                } else if (!state.rect.equals(rect)) {
                    state.rect = rect;
                    state.rows = sampleRowSums(frame, rect);
                    state.confirmed = false;
                } else {
                    state.rows = fresh;
                }
            } else if (!ended) {
                int[] bins = sampleRowSums(frame, rect);
                DetectionState ds = new DetectionState();
                ds.rect = rect;
                ds.rows = bins;
                ds.streak = 0;
                ds.lastSeenMs = nowMs;
                ds.confirmed = false;
                cache.put(id, ds);
            }
        }

        // Ids missing from this call's list are logged and removed through the iterator, which
        // avoids a ConcurrentModificationException.
        Iterator<Map.Entry<Integer, DetectionState>> iterator = cache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, DetectionState> entry = iterator.next();
            int id = entry.getKey();
            DetectionState state = entry.getValue();
            if (!seen.contains(id)) {
                Log.d("DetectionLog", "qp END id=" + id
                        + " streak=" + state.streak
                        + " quietMs=" + (nowMs - state.lastSeenMs));
                iterator.remove();
            }
        }
    }

    public static int[] sampleRowSums(@NonNull Bitmap bmp, @NonNull Rect rect) {
        int step = 2;
        int colStep = 8;
        // One bin per second row, rounded up, with at least one. Height 5 gives 3 bins for rows
        // top, top+2 and top+4, and height 0 gives one bin of 0.
        int bins = (rect.height() + step - 1) / step;
        if (bins < 1) bins = 1;
        int[] sums = new int[bins];
        int i = 0;
        for (int y = rect.top; y < rect.bottom; y += step, i++) {
            int rowSum = 0;
            for (int x = rect.left; x < rect.right; x += colStep) {
                int px = bmp.getPixel(x, y);
                int r = (px >> 16) & 0xFF;
                int g = (px >> 8) & 0xFF;
                int b = px & 0xFF;
                // Only every eighth column is read. Each pixel adds up to 765 from its red, green
                // and blue bytes, and alpha is ignored.
                rowSum += r + g + b;
            }
            if (i < bins) sums[i] = rowSum;
        }
        return sums;
    }

}
