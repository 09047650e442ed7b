/*
 * Helpers for the OCR pipeline. Recognized groups are first screened by confidence and screen
 * edges, optionally narrowed to a rectangle, and then matched back to their positions or text in
 * the full result. The kept groups and their translations are then packaged into overlay text
 * boxes and a TranslationResult. Separately, captured frames are written as JPEGs into the cache's
 * screenshots folder and pruned after a day. The only shared state is the atomic counter that
 * keeps saved file names unique across threads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;

import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TextSegment;
import com.lorvirix.model.TextSegments;
import com.lorvirix.model.TranslationLangContext;
import com.lorvirix.model.TranslationResult;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import android.util.Pair;

public abstract class OcrResultUtils {

    /**
     * Appended after the timestamp in file names, so two frames saved in the same millisecond
     * still get different names.
     */
    public static final AtomicInteger screenshotCounter = new AtomicInteger();

    /**
     * Builds one TextBox per group, in order, taking the color pair at the same index from list2.
     */
    public static ArrayList buildOverlayBlocks(List<OcrGroup> list, List list2) {
        list.getClass();
        list2.getClass();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<OcrGroup> it2 = list.iterator();
        int n = 0;
        while (it2.hasNext()) {
            Object t = it2.next();
            int i2 = n + 1;
            // The index only goes negative if it wraps past Integer.MAX_VALUE, and then iteration
            // stops with an exception.
            if (n < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            OcrGroup g = (OcrGroup) t;
            // Groups without a matching pair, for example the fourth group when only three pairs
            // are given, fall back to argb(224, 0, 0, 0) and -1.
            Pair pair = (Pair) ((n < 0 || n >= list2.size())
                    ? new Pair(Integer.valueOf(Color.argb(224, 0, 0, 0)), Integer.valueOf(-1))
                    : list2.get(n));
            int intValue = ((Number) pair.first).intValue();
            int intValue2 = ((Number) pair.second).intValue();
            List<LineBox> lines = g.lines;
            arrayList.add(new TextBox("", g.bounds, intValue, intValue2, lines.size(), g.text, g.orientation, g.alignment, g.angleDeg, g.orientedWidth, g.orientedHeight, 0.0f, 0.0f, g.drawBounds, 246112));
            n = i2;
        }
        return arrayList;
    }

    public static void deleteImage(String path) {
        deleteFile(path);
    }

    /** deleteFile, as the camera frame listener drops the image of a pending OCR. */
    public static void discard(String path) {
        deleteFile(path);
    }

    /**
     * A null path is ignored; the delete result and any thrown error are discarded, so callers get
     * no signal of failure.
     */
    public static void deleteFile(String str) {
        if (str == null) {
            return;
        }
        try {
            new File(str).delete();
        } catch (Throwable unused) {
        }
    }

    public static SceneErrorAction buildResult(String str, List<OcrGroup> filtered, List<GroupTranslation> list, String str2, OcrProvenance ocrProvenance, TranslationLangContext provenance, int w, int n) {
        str.getClass();
        filtered.getClass();
        list.getClass();
        // Translations are joined with a blank line between them to form the combined text.
        String joined = CollectionUtils.joinToString(list, "\n\n", null, null, new SystemBarStyle(3), 30);
        ArrayList notes = new ArrayList();
        Iterator<GroupTranslation> it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            String str2note = it2.next().note;
            if (str2note != null) {
                notes.add(str2note);
            }
        }
        // Only the first non-null note, and below the first non-null backend name, is kept; if
        // none is present, the value is null.
        String note = (String) CollectionUtils.firstOrNull(notes);

        ArrayList backends = new ArrayList();
        Iterator<GroupTranslation> it3 = list.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            String str2backend = it3.next().backendDisplayName;
            if (str2backend != null) {
                backends.add(str2backend);
            }
        }
        String backend = (String) CollectionUtils.firstOrNull(backends);

        // A new formatter is created on each call, in the default locale, to stamp the result with
        // the local time of day.
        String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

        return new SceneErrorAction(new TranslationResult(str, (List) filtered, joined, time, str2, note, backend, ocrProvenance, null, provenance, 0L, null, 3328, null),
                new OneShotOverlayData(EmptyList2.INSTANCE, 0, 0, w, n, w, n, EmptyList2.INSTANCE, null, null, 1792));
    }

    /**
     * Returns the text and segments matching the kept groups as a pair of text and segment list.
     */
    public static Pair toSegments(OcrResult ocrResult, List<OcrGroup> list) {
        ocrResult.getClass();
        // Equal counts are taken to mean nothing was filtered out, so the original full text and
        // segments are reused as they are.
        if (list.size() == ocrResult.groups.size()) {
            return new Pair(ocrResult.fullText, ocrResult.segments);
        }
        // Otherwise the kept groups are rejoined with blank lines and segmented again; for
        // example, 3 kept out of 5 produce freshly built segments.
        String mergedOCR = CollectionUtils.joinToString(list, "\n\n", null, null, new SystemBarStyle(4), 30);
        List<TextSegment> segments = TextSegments.INSTANCE.ofText(mergedOCR);
        return new Pair(mergedOCR, segments);
    }

    /**
     * For each group in list2, gives its position in list, or null if that exact object is absent.
     */
    public static ArrayList mapIndices(List<OcrGroup> list, List<OcrGroup> list2) {
        list.getClass();
        list2.getClass();
        // Keys are compared by identity, not equals, so an equal but separate group in list2 maps
        // to null.
        IdentityHashMap indexByGroup = new IdentityHashMap();
        int n = 0;
        for (Object it2 : list) {
            int i2 = n + 1;
            if (n < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            // putIfAbsent keeps the first position when the same object appears twice; for
            // example, [a, b, a] maps a to 0.
            indexByGroup.putIfAbsent((OcrGroup) it2, n);
            n = i2;
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        Iterator<OcrGroup> changelist = list2.iterator();
        while (changelist.hasNext()) {
            result.add((Integer) indexByGroup.get(changelist.next()));
        }
        return result;
    }

    /**
     * A null rectangle disables filtering and returns the input list itself, not a copy.
     */
    public static List filterInRect(Rect rect, List list) {
        if (rect == null) {
            return list;
        }
        ArrayList result = new ArrayList();
        for (Object board : list) {
            OcrGroup s = (OcrGroup) board;
            // A group is kept only if its bounds' center lies in the rectangle; Rect.contains is
            // half-open, so a center on the right or bottom edge is excluded.
            if (rect.contains(s.bounds.centerX(), s.bounds.centerY())) {
                result.add(board);
            }
        }
        return result;
    }

    /**
     * Samples colors on a quarter-size copy; for example, a 1080 by 2400 frame is sampled at 270
     * by 600.
     */
    public static ArrayList scaleAndRecognize(Bitmap bitmap, ArrayList changelist) {
        bitmap.getClass();
        int DOWNSCALE = 4;
        Bitmap dst = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / DOWNSCALE, bitmap.getHeight() / DOWNSCALE, false);
        try {
            return FuriganaAnnotator.sampleBackgroundColors(dst, changelist, 0, 0);
        } finally {
            // Only the scaled copy is recycled, in finally, so the caller's bitmap stays usable
            // even if sampling throws.
            dst.recycle();
        }
    }

    /**
     * Returns the absolute path of the saved JPEG, or null if saving failed.
     */
    public static String saveFrame(HostActivity activity, Bitmap bitmap, String prefix, String saveTag) {
        activity.getClass();
        bitmap.getClass();
        try {
            File screenshotsDir = new File(activity.getCacheDir(), "screenshots");
            screenshotsDir.mkdirs();
            File file = new File(screenshotsDir, prefix + System.currentTimeMillis() + "-" + screenshotCounter.incrementAndGet() + ".jpg");
            FileOutputStream outstream = new FileOutputStream(file);
            try {
                // If compression throws, the stream is closed with that error suppressed and the
                // error is rethrown; an Exception then reaches the outer catch, while an Error
                // propagates.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outstream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableUtils.closeAndSuppress(outstream, th);
                }
            }
            outstream.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.w(saveTag, "frame save failed", e);
            return null;
        }
    }

    public static void deleteOldFrames(Context context, String prefix, String activePath) {
        // The cutoff is 24 hours (86,400,000 ms) before now; only older files are removed.
        long cutoff = System.currentTimeMillis() - 86400000L;
        File[] files = new File(context.getCacheDir(), "screenshots").listFiles();
        // listFiles returns null when the folder does not exist or cannot be read, so there is
        // nothing to prune.
        if (files == null) {
            return;
        }

        File[] arrayOfFile = files;
        int i = 0;
        int j = files.length;
        for (; i < j; ++i) {
            File file;
            String fileName;
            file = arrayOfFile[i];
            if (!file.isFile()) {
                continue;
            }
            fileName = file.getName();
            fileName.getClass();
            if (StringSearch.startsWith(fileName, prefix, false)) {
                // The frame at activePath is always kept, even if it is older than the cutoff.
                if (!Intrinsics.areEqual(file.getAbsolutePath(), activePath)) {
                    long lastModified = file.lastModified();
                    if (lastModified < cutoff) {
                        try {
                            file.delete();
                        } catch (Throwable unused) {
                        }
                    }
                }
            }
        }
    }

    public static ArrayList filterBlocks(OcrResult result, int width, int height, boolean vertical, boolean forbidVertical, String who) {
        result.getClass();
        float minAverage;
        // The edge check runs only for vertical requests when they are not forbidden.
        boolean checkVertical = vertical && !forbidVertical;
        // MLKit backends need a higher average line confidence, 0.6 instead of 0.5.
        if (result.engineBackend != null && StringSearch.startsWith(result.engineBackend.toString(), "MLKit", false)) {
            minAverage = 0.6f;
        } else {
            minAverage = 0.5f;
        }
        Iterable<OcrGroup> filtered = result.groups;
        ArrayList filteredResult = new ArrayList();
        Iterator<OcrGroup> it = filtered.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            OcrGroup next = it.next();
            if (StringUtils.isBlank(next.text)) {
                continue;
            }
            Iterable<LineBox> lines = next.lines;
            ArrayList<Float> confidences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
            for (LineBox lineBox : lines) {
                confidences.add(lineBox.confidence);
            }
            ArrayList<Float> validConfidences = new ArrayList<>();
            for (Float conf : confidences) {
                // Negative confidences are treated as missing and left out of the average.
                if (conf >= 0.0f) {
                    validConfidences.add(conf);
                }
            }
            // A group whose lines all lack a confidence is kept without a confidence test;
            // otherwise, for example, an average of 0.55 passes at 0.5 but fails at 0.6.
            if (validConfidences.isEmpty() || CollectionUtils.average(validConfidences) >= minAverage) {
                if (checkVertical) {
                    Orientation orientation = next.orientation;
                    // Groups in orientation case 1 are checked against the top and bottom, and all
                    // others against the left and right.
                    switch (OrientationSwitchMap.$EnumSwitchMapping$0[orientation.ordinal()]) {
                        case 1: {
                            // The continue skips the add below and drops the group; for example,
                            // with a height of 1000, a top of 10 or a bottom of 990 counts as
                            // touching the edge.
                            if (next.bounds.top <= 12 || next.bounds.bottom >= height - 12) {
                                continue;
                            }
                            break;
                        }
                        default: {
                            if (next.bounds.left <= 12 || next.bounds.right >= width - 12) {
                                continue;
                            }
                            break;
                        }
                    }
                }
                filteredResult.add(next);
            }
        }
        return filteredResult;
    }

}
