/*
 * Finds how much room one TextBox's text needs and where to place it. It tries the original
 * bounds' length first and moves to longer candidate rectangles when that fails. The constructor
 * fixes an axis flag and two alignments from the label mode and text direction, and from these the
 * length and cross extents. getFitSize measures text either by counting stacked characters or by
 * laying it out in a shared OutlinedTextView, and caches results locally and in the measurer's LRU
 * cache. findBestRect drives findFittingSize, findFittingRect and a binary search, then
 * findBestFit picks the lowest-scoring placement.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextDirectionHeuristics;
import android.util.LruCache;
import android.view.View;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Computes fitting text sizes and their placement within candidate rectangles.
 */
public final class AutoSizeLayout {

    public final TextBox measureAt;
    public final LabelMode direction;
    public final RectF bounds;
    public final LayoutBounds measurer;
    public final DetectionResult config;
    /**
     * Layout length of the original bounds: width when config.vertical is true, height otherwise.
     * availableOther is the other extent, and both act as floors in getMaxSizeInt and
     * getRectAvailable.
     */
    public final float availableSize;
    public final float availableOther;
    /**
     * Per-instance cache for getFitSize, keyed by the packed size and length. Null results are
     * stored too, so a failed measurement is not repeated.
     */
    public final HashMap cache;

    public AutoSizeLayout(TextBox textBox, LabelMode direction, RectF bounds, LayoutBounds measurer) {
        DetectionResult config;
        this.measureAt = textBox;
        this.direction = direction;
        this.bounds = bounds;
        this.measurer = measurer;
        // Ordinals 2 and 4 get a non-vertical config with a LOW second alignment. Every other mode
        // gets a vertical config with a CENTER second alignment.
        switch (direction.ordinal()) {
            case 2:
                config = new DetectionResult(false, Alignment.HIGH, Alignment.LOW);
                break;
            case 4:
                config = new DetectionResult(false, Alignment.CENTER, Alignment.LOW);
                break;
            default:
                Alignment primary;
                if (direction != LabelMode.GROW_HORIZONTAL
                        && textBox.alignment != Alignment2.CENTER
                        && textBox.orientation != Orientation.VERTICAL) {
                    // The first strong character decides: right-to-left text aligns HIGH, and
                    // everything else, including text with no strong character, aligns LOW.
                    primary = TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(textBox.translatedText, 0, textBox.translatedText.length())
                            ? Alignment.HIGH : Alignment.LOW;
                } else {
                    primary = Alignment.CENTER;
                }
                config = new DetectionResult(true, primary, Alignment.CENTER);
                break;
        }
        boolean b = config.vertical;
        this.config = config;
        this.availableSize = b ? bounds.width() : bounds.height();
        this.availableOther = b ? bounds.height() : bounds.width();
        this.cache = new HashMap();
    }

    public final FitSize getFitSize(int secondary, int maxMain) {
        // The size fills the high 32 bits and the length the low 32, masked so a negative length
        // cannot spread sign bits; size 12 with length 300 gives (12 << 32) | 300.
        long cacheKey = ((long) secondary << 32) | 4294967295L & maxMain;
        // containsKey is used instead of a null check on get, because stored null results must
        // also count as hits.
        if (cache.containsKey(cacheKey)) {
            return (FitSize) cache.get(cacheKey);
        }
        FitSize result;
        int available = maxMain;
        LayoutBounds merged = measurer;
        LabelMode mode = direction;
        String text = measureAt.translatedText;
        if (text.length() == 0 || secondary <= 0 || available <= 0) {
            result = null;
        } else if (mode == LabelMode.STACK_UPRIGHT) {
            float padding = merged.padding;
            String clean = eb3.n(eb3.n(text, "\r\n", "\n"), "\n", "");
            List<String> lines;
            if (clean.length() != 0) {
                // Splits the text into user-perceived characters, so a glyph made of several code
                // units takes one stacked slot.
                BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                characterInstance.setText(clean);
                ArrayList parts = new ArrayList();
                int start = characterInstance.first();
                for (int n = characterInstance.next(); n != -1; n = characterInstance.next()) {
                    parts.add(clean.substring(start, n));
                    start = n;
                }
                lines = parts;
            } else {
                lines = (List) lp0.a;
            }
            int size = lines.size();
            if (size == 0) {
                result = null;
            } else {
                // Each character takes 1.05 × size along the length and each column 1.15 × size
                // across. Example: 10 characters, size 20, length 200 and padding 10 give
                // perColumn floor(180 / 21) = 8 and columns (10 + 8 − 1) / 8 = 2; with
                // allowOverflow the cross extent is ceil(46 × 1.0001 + 0.0001 + 20) = 67.
                float factor = secondary * 1.15f;
                int perColumn = (int) (float) Math.floor(((float) available - (padding * 2.0f)) / (1.05f * (float) secondary));
                if (perColumn < 1) {
                    result = null;
                } else {
                    int columns = (size + perColumn) - 1;
                    int actualColumns = columns / perColumn;
                    if (actualColumns <= 1 || merged.allowOverflow) {
                        result = new FitSize((int) (float) Math.ceil((factor * actualColumns * 1.0001f) + 1.0E-4f + (padding * 2.0f)), available);
                    } else {
                        result = null;
                    }
                }
            }
        } else {
            OutlinedTextView view = merged.view;
            int t = 0;
            TextCacheKey measureKey = new TextCacheKey(text, secondary, available);
            LruCache cacheStore = merged.measureCache;
            int i = -1;
            // The shared LRU maps (text, size, length) to a measured height, or to −1 when the
            // text cannot fit. Layouts that share this measurer can therefore skip repeat layouts.
            Integer checked = (Integer) cacheStore.get(measureKey);
            if (checked != null) {
                i = checked;
            } else {
                // The inset only tightens the fit test; the layout below still measures at the
                // full length.
                int available0 = available - merged.verticalInset;
                // Length −1 makes this key independent of length, so the widest-piece minimum for
                // a text and size is computed once.
                TextCacheKey minKey = new TextCacheKey(text, secondary, -1);
                LruCache ints = cacheStore;
                Integer m = (Integer) ints.get(minKey);
                int flow;
                if (m != null) {
                    flow = m;
                } else {
                    // Unit 0 is pixels, so the paint measures at the requested pixel size.
                    view.setTextSize(t, secondary);
                    Paint paint = view.getPaint();
                    Iterator iterator = s66.a(text).iterator();
                    Float bestMin = !iterator.hasNext() ? null : Float.valueOf(paint.measureText((String) iterator.next()));
                    while (iterator.hasNext()) {
                        bestMin = Math.max(bestMin.floatValue(), paint.measureText((String) iterator.next()));
                    }
                    flow = 1 + (int) (float) Math.ceil(bestMin != null ? bestMin.floatValue() : 0.0f);
                    ints.put(minKey, Integer.valueOf(flow));
                }
                if (available0 >= flow) {
                    view.setText(text);
                    view.setTextSize(0, secondary);
                    OutlinedTextView outlinedTextView = view;
                    // The width is fixed exactly at the length and the height spec is unspecified,
                    // so getMeasuredHeight gives the wrapped text's natural height.
                    outlinedTextView.measure(View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(t, t));
                    i = outlinedTextView.getMeasuredHeight();
                }
                cacheStore.put(measureKey, Integer.valueOf(i));
            }
            if (i == -1) {
                result = null;
            } else if (mode == LabelMode.ROTATE) {
                result = new FitSize(i, available);
            } else {
                result = new FitSize(available, i);
            }
        }
        cache.put(cacheKey, result);
        return result;
    }

    public final int getRectAvailable(RectF rect) {
        float f = config.vertical ? rect.height() : rect.width();
        // Cross extent of the rectangle minus half a pixel, floored, and never below
        // availableOther. For a vertical config, a height of 40.3 gives floor(39.801) = 39.
        return Math.max((int) availableOther, (int) (float) Math.floor((f - 0.5f) + 0.001f));
    }

    public final int getMainSize(FitSize size) {
        return config.vertical ? size.height : size.width;
    }

    public final RectF findFittingRect(int maxMain, List<RectF> rects) {
        int lastSmallest = Integer.MIN_VALUE;
        for (RectF rect : rects) {
            int available = getRectAvailable(rect);
            // Adjacent rectangles with the same cross extent are skipped, because only the
            // previous value is remembered; repeats that are not adjacent are checked again.
            if (available == lastSmallest) {
                continue;
            } else {
                // Only rectangles longer than the original bounds are tried, each at its full
                // length. The first one whose measured cross extent fits is returned.
                if (getMaxSizeInt(rect) > (int) availableSize) {
                    FitSize candidate = getFitSize(maxMain, getMaxSizeInt(rect));
                    if (candidate != null && getMainSize(candidate) <= available) {
                        return rect;
                    }
                }
                lastSmallest = available;
            }
        }
        return null;
    }

    public final FitSize findFittingSize(int maxMain, List<RectF> rects) {
        // The text is measured once at the original length, and any rectangle with room for that
        // cross extent accepts it.
        FitSize size = getFitSize(maxMain, (int) availableSize);
        if (size == null || rects.isEmpty()) {
            return null;
        }
        for (RectF rect : rects) {
            if (getMainSize(size) <= getRectAvailable(rect)) {
                return size;
            }
        }
        return null;
    }

    public final RectF findBestRect(int maxSecond, List<RectF> rects) {
        FitSize bestSize = findFittingSize(maxSecond, rects);
        if (bestSize != null) {
            return findBestFit((int) availableSize, getMainSize(bestSize), rects);
        }
        RectF candidate = findFittingRect(maxSecond, rects);
        if (candidate != null) {
            int maxMain = getRectAvailable(candidate);
            // Search lengths run from one past the original up to the candidate's full length,
            // which findFittingRect already showed to fit.
            int lo = (int) availableSize + 1;
            int hi = getMaxSizeInt(candidate);
            FitSize low = getFitSize(maxSecond, hi);
            if (low != null) {
                // Binary search for the smallest length whose measured size still fits.
                while (lo < hi) {
                    // The unsigned shift halves the sum without overflow. Example: lo 201 and hi
                    // 260 probe 230; a fit moves hi to 230, a miss moves lo to 231.
                    int mid = (lo + hi) >>> 1;
                    FitSize candidateSize = getFitSize(maxSecond, mid);
                    if (candidateSize != null && getMainSize(candidateSize) <= maxMain) {
                        hi = mid;
                        low = candidateSize;
                    } else {
                        lo = mid + 1;
                    }
                }
                // hi ends as the shortest fitting length, and low holds the measured size at that
                // length.
                return findBestFit(hi, getMainSize(low), rects);
            }
        }
        return null;
    }

    /**
     * Maps the length and cross extents to a target width and height using config.vertical. It
     * then scores every rectangle large enough to hold them and returns the best placed box, or
     * null if none is large enough.
     */
    public final RectF findBestFit(int primarySize, int otherSize, List<RectF> rects) {
        DetectionResult detection = config;
        boolean vertical = detection.vertical;
        Alignment horizontal = (Alignment) detection.horizontalAlign;
        Alignment vertical0 = (Alignment) detection.verticalAlign;
        int targetW = vertical ? primarySize : otherSize;
        int targetH = vertical ? otherSize : primarySize;

        // The box never shrinks below the original bounds: a target of 120 against a width of
        // 100.4 gives max(120.5, 100.4) = 120.5, while a target of 100 keeps 100.4.
        float minWidth = targetW > (int) bounds.width() ? Math.max(targetW + 0.5f, bounds.width()) : bounds.width();
        float minHeight = targetH > (int) bounds.height() ? Math.max(targetH + 0.5f, bounds.height()) : bounds.height();
        float bestScore = Float.MAX_VALUE;
        RectF best = null;

        qf2 horizontal0;
        for (RectF rect : rects) {
            if (!(minWidth > rect.width() + 0.001f) && !(minHeight > rect.height() + 0.001f)) {
                horizontal0 = HunyuanMtModelEngine.computeSpanOffsets(bounds.left, bounds.right, minWidth, rect.left, rect.right, horizontal);
                float left = ((Number) horizontal0.a).floatValue();
                float right = ((Number) horizontal0.b).floatValue();
                horizontal0 = HunyuanMtModelEngine.computeSpanOffsets(bounds.top, bounds.bottom, minHeight, rect.top, rect.bottom, vertical0);
                float top = ((Number) horizontal0.a).floatValue();
                float bottom = ((Number) horizontal0.b).floatValue();

                float score = HunyuanMtModelEngine.alignedDistance(bounds.left, bounds.right, left, right, horizontal) + HunyuanMtModelEngine.alignedDistance(bounds.top, bounds.bottom, top, bottom, vertical0);
                // A new best must beat the old one by more than 0.001, so near-ties keep the
                // earlier rectangle in list order.
                if (score < (bestScore - 0.001f)) {
                    best = new RectF(left, top, right, bottom);
                    bestScore = score;
                }
            }
        }
        return best;
    }

    public final int getMaxSizeInt(RectF rect) {
        float f = config.vertical ? rect.width() : rect.height();
        // Length-axis extent minus half a pixel, floored, and never below availableSize.
        return Math.max((int) availableSize, (int) (float) Math.floor(f - 0.5f + 0.001f));
    }
}
