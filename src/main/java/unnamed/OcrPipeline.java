/*
 * Holds per-detector state for a frame pipeline: an owned copy of a reference bitmap, scratch
 * buffers and counters of gate decisions. setBitmap must run before runPipeline, which passes the
 * new frame, the reference, the rectangles wrapped as TextRegion objects and the shared scratch to
 * an external helper. recordGateDecision counts each detection result once per verdict and counts
 * stable results whose OCR outcome is not present as waste. When logging is enabled, it also
 * writes a one-line summary through the logger.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

public final class OcrPipeline {

    /**
     * Printed after "D" at the start of every log line; for example, detector 2 produces lines
     * starting "D2 gate: ".
     */
    public final int detectorId;

    public final Transformer logger;

    public final ValueSupplier loggingEnabled;

    public final Finishable finishable;

    public final FrameScratch scratch;

    public final ChangeGateStats gateStats;

    public boolean active;

    public Long lastTimestamp;

    /**
     * The copy made by setBitmap; the previous copy is recycled when a new one replaces it.
     */
    public Bitmap referenceBitmap;

    public int counter;

    public OcrPipeline(int i, LoggingEnabledSupplier loggingEnabledSupplier) {
        // Log lines reach DetectionLogger's log method through this handler.
        MultiActionHandler logReference = new MultiActionHandler(1, DetectionLogger.INSTANCE, DetectionLogger.class, "log", "log(Ljava/lang/String;)V", 0, 0, 17);
        UptimeMillisFunction uptimeMillisFunction = UptimeMillisFunction.INSTANCE;
        this.detectorId = i;
        this.logger = logReference;
        this.loggingEnabled = loggingEnabledSupplier;
        this.finishable = new Finishable(12);
        this.scratch = new FrameScratch();
        // The stats object is given the uptime clock function.
        this.gateStats = new ChangeGateStats(uptimeMillisFunction);
    }

    public final void recordGateDecision(DetectionResult detectionResult, DetectionGate ocrOutcome) {
        detectionResult.getClass();
        FrameVerdict processState = (FrameVerdict) detectionResult.state;
        boolean zBooleanValue = processState.stable;
        // The recorded flag makes a repeat call with the same result change no counters and log
        // nothing.
        if (!detectionResult.recorded) {
            detectionResult.recorded = true;
            ChangeGateStats changeGateStats = this.gateStats;
            changeGateStats.getClass();
            changeGateStats.total++;
            EnumMap enumMap = changeGateStats.readCounts;
            Integer num = (Integer) enumMap.get(processState);
            // A missing map entry counts as 0, so the first result for a verdict stores 1.
            enumMap.put(processState, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
            String str;
            // Waste requires a stable verdict and an outcome that exists but is not present; a
            // null outcome is never counted as waste.
            if (zBooleanValue && ocrOutcome != null && !ocrOutcome.present) {
                EnumMap wasteCounts = changeGateStats.wasteCounts;
                Integer wasted = (Integer) wasteCounts.get(processState);
                wasteCounts.put(processState, Integer.valueOf((wasted != null ? wasted.intValue() : 0) + 1));
                str = " WASTE";
            } else {
                str = "";
            }
            if (((Boolean) this.loggingEnabled.get()).booleanValue()) {
                String lowerCase = zBooleanValue ? "READ" : "skip";
                String outcomeName = ocrOutcome != null ? ocrOutcome.name() : null;
                // A null outcome is logged as "-".
                String lowerCase3 = outcomeName != null ? outcomeName.toLowerCase(Locale.ROOT) : "-";
                String str2 = (String) detectionResult.label;
                String lowerCase4 = processState.name().toLowerCase(Locale.ROOT);
                lowerCase4.getClass();
                StringBuilder builder = new StringBuilder("D");
                builder.append(this.detectorId);
                builder.append(" gate: ");
                builder.append(lowerCase);
                builder.append(" ");
                CommonHelpers.appendStrings(builder, lowerCase4, " ", str2, " | ocr=");
                // The line is made of "D", the id, " gate: ", READ or skip, the lowercased
                // verdict, the label and " | ocr=" (added through the helper), then the outcome
                // and the waste marker.
                String string = builder.append(lowerCase3).append(str).toString();
                this.logger.transform(string);
            }
        }
    }

    public final SpanFrameStats runPipeline(Bitmap bitmap, Rect rect, List list) {
        Bitmap bitmap2 = this.referenceBitmap;
        // Throws NullPointerException if setBitmap has not been called yet.
        bitmap2.getClass();
        List<Rect> list2 = list;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list2, 10));
        for (Rect rect2 : list2) {
            arrayList.add(new TextRegion(rect2));
        }
        return HyMt2ModelSupport.binarizeRegion(bitmap, bitmap2, rect, arrayList, this.finishable, this.scratch);
    }

    public final void setBitmap(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        // getConfig() can return null when the bitmap's pixel format has no public Config, so
        // ARGB_8888 is used to give copy a valid config.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // The copy is made before the old reference is recycled, so passing the current reference
        // bitmap back in still works.
        Bitmap bitmapCopy = bitmap.copy(config, false);
        Bitmap bitmap2 = this.referenceBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        this.referenceBitmap = bitmapCopy;
    }
}
