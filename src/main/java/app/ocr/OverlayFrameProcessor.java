/*
 * Decides, frame by frame, whether a captured bitmap is passed on as a clean frame, thrown away,
 * or used to recapture text under the on-screen overlays. Mode 0 forwards every bitmap to
 * processCleanFrame. Any other mode copies the frame's pixels into a reusable session buffer and
 * compares colours at fixed reference points with session.referenceColors to detect a whole-scene
 * change, then waits for consecutive frames to settle before passing one on as clean. Between
 * scene changes it compares per-sample colours with a reference taken on an earlier frame to find
 * overlay boxes whose background changed, removes those overlays and ones overlapping them, and
 * sets a recheck. All of this state lives on the shared CaptureSession and carries over from one
 * call to the next, and every path either recycles the bitmap or hands it to processCleanFrame or
 * a TextChangeRecaptureStep, never both.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OverlayFrameProcessor extends b5.i_2 implements a5.l_2 {
    /**
     * 0 sends each frame straight to processCleanFrame; any other value runs the change-detection
     * path in onFrame.
     */
    public final int mode;
    public final CaptureService service;

    public OverlayFrameProcessor(CaptureService service, int mode) {
        super(1);
        this.mode = mode;
        this.service = service;
    }

    /**
     * Expects session.referencePoints and session.overlaySamples to be non-null lists, since both
     * are dereferenced without a check.
     */
    public final void onFrame(Bitmap bitmap) {
        CaptureService captureService = this.service;
        switch (this.mode) {
            case 0:
                cf.j("bitmap", bitmap);
                CaptureService current = CaptureService.instance;
                captureService.processCleanFrame(bitmap);
                return;
            default:
                cf.j("bitmap", bitmap);
                final CaptureSession session = captureService.session;
                j5.x0_2 captureJob = session.captureJob;
                // While captureJob exists and its a() returns true, the frame is recycled with no
                // change to session state.
                if (captureJob != null && captureJob.a()) {
                    bitmap.recycle();
                } else {
                    final int[] referenceColors = session.referenceColors;
                    final int[] prevColors = session.sampleReference;
                    final boolean[] prevActive = session.sampleActive;
                    final List overlayPositions = session.referencePoints;
                    final List samples = session.overlaySamples;

                    // Without reference colours or reference points there is nothing to compare
                    // against, so the outer else branch only recycles the frame.
                    if (referenceColors != null && !overlayPositions.isEmpty()) {
                        final int width = bitmap.getWidth();
                        final int height = bitmap.getHeight();
                        int pixelCount = width * height;

                        // The buffer only grows: a 1080x2400 frame needs 2,592,000 ints, and a
                        // smaller later frame reuses that array. getPixels with stride width packs
                        // rows, so pixel (x, y) sits at y * width + x.
                        int[] pixels = session.pixelBuffer;
                        if (pixels == null || pixels.length < pixelCount) {
                            pixels = new int[pixelCount];
                            session.pixelBuffer = pixels;
                        }
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                        // The sample reference is taken once per sample set: while it is null and
                        // samples exist, the else branch records it and does nothing else with
                        // this frame. With no samples the frame goes straight to comparison
                        // without per-sample data.
                        if (session.sampleReference != null || samples.isEmpty()) {
                            int[] currentOverlayColors = new int[overlayPositions.size()];
                            for (int i = 0; i < overlayPositions.size(); i++) {
                                p4.a_2 triple = (p4.a_2) overlayPositions.get(i);
                                int overlayX = ((Number) triple.b).intValue();
                                int overlayY = ((Number) triple.c).intValue();
                                // An x or y at or beyond the frame size reads as 0, so each
                                // reference point still gets one entry and index i stays aligned
                                // with referencePoints.
                                currentOverlayColors[i] = (overlayX >= width || overlayY >= height) ? 0 : pixels[(overlayY * width) + overlayX];
                            }

                            int[] currentPixelColors = new int[samples.size()];
                            for (int i = 0; i < samples.size(); i++) {
                                OverlaySampleData sampleData = (OverlaySampleData) samples.get(i);
                                int originX = sampleData.originX;
                                int originY = sampleData.originY;
                                // Entry i matches overlaySamples entry i, which is the same index
                                // used by sampleReference and sampleActive below.
                                currentPixelColors[i] = (originX >= width || originY >= height) ? 0 : pixels[(originY * width) + originX];
                            }

                            // Each frame counts toward stabilizeFrameCount whether or not it can
                            // be compared yet.
                            if (session.sceneChanging) {
                                // After a scene change, wait until consecutive frames stop changing
                                session.stabilizeFrameCount++;
                                int[] prevOverlayRef = session.lastFrameColors;
                                // The first frame after a scene change finds hasLastFrame false
                                // and only stores its colours, so comparisons start at
                                // stabilizeFrameCount 2.
                                if (session.hasLastFrame && prevOverlayRef != null) {
                                    float overlayStability = captureService.colorDiffRatio(prevOverlayRef, currentOverlayColors);
                                    // A frame that differs little from the one before is passed on
                                    // as clean and the method returns before lastFrameColors is
                                    // overwritten. Clearing sceneChanging sends the next frame
                                    // back to the comparison against referenceColors.
                                    if (overlayStability < captureService.sceneChangeThreshold) {
                                        q4.g_2 logger = AppLog.logger;
                                        String percent = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(overlayStability * 100)}, 1));
                                        cf.i("format(...)", percent);
                                        AppLog.log("Stabilized (" + percent + "%) frame " + session.stabilizeFrameCount + " \u2192 clean as raw");
                                        session.sceneChanging = false;
                                        captureService.processCleanFrame(bitmap);
                                        return;
                                    }
                                    // The timeout is checked only when a previous frame exists.
                                    // With maxStabilizeFrames 5, frame 1 only stores, frames 2 to
                                    // 4 log a wait, and frame 5 is forced through as clean if it
                                    // is still changing.
                                    if (session.stabilizeFrameCount >= captureService.maxStabilizeFrames) {
                                        q4.g_2 logger2 = AppLog.logger;
                                        String percent2 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(overlayStability * 100)}, 1));
                                        cf.i("format(...)", percent2);
                                        AppLog.log("Stabilization timeout (" + percent2 + "%) after " + session.stabilizeFrameCount + " frames \u2192 forcing clean");
                                        session.sceneChanging = false;
                                        captureService.processCleanFrame(bitmap);
                                        return;
                                    }
                                    q4.g_2 logger3 = AppLog.logger;
                                    String percent3 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(overlayStability * 100)}, 1));
                                    cf.i("format(...)", percent3);
                                    AppLog.log("Waiting to stabilize (" + percent3 + "%) frame " + session.stabilizeFrameCount + "/" + captureService.maxStabilizeFrames);
                                }
                                // Stored after the comparison, so each frame is measured against
                                // the one just before it rather than against the frame that
                                // started the change.
                                session.lastFrameColors = currentOverlayColors;
                                session.hasLastFrame = true;
                                bitmap.recycle();
                            } else {
                                // The ratio is treated as a fraction and logged after multiplying
                                // by 100. It measures the reference points against
                                // session.referenceColors, which this path never updates.
                                float diffPercent = captureService.colorDiffRatio(referenceColors, currentOverlayColors);
                                // At or above sceneChangeThreshold the shown overlays are treated
                                // as stale: the reset puts later frames into the stabilization
                                // branch, and cachedResult, overlays and the on-screen overlays
                                // are all cleared.
                                if (diffPercent >= captureService.sceneChangeThreshold) {
                                    q4.g_2 logger4 = AppLog.logger;
                                    String percent4 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(diffPercent * 100)}, 1));
                                    cf.i("format(...)", percent4);
                                    AppLog.log("A: Scene change (" + percent4 + "%)");
                                    bitmap.recycle();
                                    session.sceneChanging = true;
                                    session.hasLastFrame = false;
                                    session.stabilizeFrameCount = 0;
                                    session.cachedResult = null;
                                    session.overlays = null;
                                    LorviRixAccessibilityService lorviRixAccessibilityService = LorviRixAccessibilityService.instance;
                                    if (lorviRixAccessibilityService != null) {
                                        lorviRixAccessibilityService.clearOverlays();
                                    }
                                } else {
                                    Set emptySet = q4.p_2.b;
                                    OverlayChangeResult changeResult;
                                    // The per-box check needs the reference that the first-frame
                                    // branch stored on an earlier frame. Until that has run, both
                                    // locals are null and the result is a zero ratio.
                                    if (prevColors != null && prevActive != null) {
                                        if (prevColors.length == 0) {
                                            changeResult = new OverlayChangeResult(0.0f, emptySet);
                                        } else {
                                            // Per overlay box: share of its active samples whose colour changed
                                            Map changedPixelCounts = new LinkedHashMap();
                                            Map totalActivePixelCounts = new LinkedHashMap();
                                            // Index i walks prevColors, samples and
                                            // currentPixelColors together. This holds because
                                            // sampleReference is built from overlaySamples and is
                                            // set to null whenever overlaySamples is replaced.
                                            for (int i = 0; i < prevColors.length; i++) {
                                                // Inactive samples are skipped completely, so a box
                                                // whose samples are all inactive gets no map entry
                                                // and can never trigger.
                                                if (prevActive[i]) {
                                                    OverlaySampleData sampleData2 = (OverlaySampleData) samples.get(i);
                                                    int boxIdx = sampleData2.boxIndex;
                                                    Integer totalSoFar = (Integer) totalActivePixelCounts.get(boxIdx);
                                                    totalActivePixelCounts.put(boxIdx, (totalSoFar != null ? totalSoFar.intValue() : 0) + 1);
                                                    int tolerance = captureService.pixelChangeTolerance;
                                                    // A sample counts as changed when any one channel
                                                    // moves by more than pixelChangeTolerance. With
                                                    // tolerance 20, (100,100,100) becoming (125,100,100)
                                                    // differs by 25 in red and counts as changed.
                                                    if (Math.abs(Color.red(prevColors[i]) - Color.red(currentPixelColors[i])) > tolerance || Math.abs(Color.green(prevColors[i]) - Color.green(currentPixelColors[i])) > tolerance || Math.abs(Color.blue(prevColors[i]) - Color.blue(currentPixelColors[i])) > tolerance) {
                                                        Integer changedSoFar = (Integer) changedPixelCounts.get(boxIdx);
                                                        changedPixelCounts.put(boxIdx, (changedSoFar != null ? changedSoFar.intValue() : 0) + 1);
                                                    }
                                                }
                                            }
                                            Set triggeredSet = new LinkedHashSet();
                                            float maxPerOverlayRatio = 0.0f;
                                            // Ratio per box is changed over active samples: a box
                                            // with 8 active samples of which 2 changed gives 0.25,
                                            // and with an overlayChangeThreshold of 0.2 it joins
                                            // triggeredSet.
                                            for (Map.Entry entry : (Set<Map.Entry>) totalActivePixelCounts.entrySet()) {
                                                int boxIdx2 = ((Number) entry.getKey()).intValue();
                                                int total = ((Number) entry.getValue()).intValue();
                                                if (total > 0) {
                                                    Integer changed = (Integer) changedPixelCounts.get(boxIdx2);
                                                    float perOverlayDiff = (float) (changed != null ? changed.intValue() : 0) / total;
                                                    if (perOverlayDiff > maxPerOverlayRatio) {
                                                        maxPerOverlayRatio = perOverlayDiff;
                                                    }
                                                    // maxPerOverlayRatio keeps the largest ratio over
                                                    // all boxes, triggered or not, and feeds the 0.005
                                                    // significance test further down.
                                                    if (perOverlayDiff >= captureService.overlayChangeThreshold) {
                                                        triggeredSet.add(boxIdx2);
                                                    }
                                                }
                                            }
                                            changeResult = new OverlayChangeResult(maxPerOverlayRatio, triggeredSet);
                                        }
                                    } else {
                                        changeResult = new OverlayChangeResult(0.0f, emptySet);
                                    }
                                    Set triggeredOverlayIndices = changeResult.triggered;
                                    // Removal needs overlays and boxes to exist. Otherwise the
                                    // frame falls through to the change check in the else branch.
                                    if (!triggeredOverlayIndices.isEmpty() && session.overlays != null && !session.overlayBoxes.isEmpty()) {
                                        // Also drop every overlay whose box overlaps a triggered one
                                        Set toRemove = q4.l_2.i1(triggeredOverlayIndices);
                                        // Only triggered indices are expanded, not indices added
                                        // along the way. With triggered {1}, box 4 overlapping box
                                        // 1 and box 6 overlapping only box 4, box 4 is added and
                                        // box 6 is not. Triggered indices past the end of
                                        // overlayBoxes are ignored.
                                        Iterator it = triggeredOverlayIndices.iterator();
                                        while (it.hasNext()) {
                                            int src = ((Number) it.next()).intValue();
                                            if (src < session.overlayBoxes.size()) {
                                                for (int i2 = 0; i2 < session.overlayBoxes.size(); i2++) {
                                                    if (!toRemove.contains(i2) && CaptureService.rectsOverlap((Rect) session.overlayBoxes.get(src), (Rect) session.overlayBoxes.get(i2))) {
                                                        toRemove.add(i2);
                                                    }
                                                }
                                            }
                                        }
                                        q4.g_2 logger5 = AppLog.logger;
                                        AppLog.log("B: Removing " + toRemove.size() + "/" + session.overlays.size() + " overlays (triggered=" + triggeredOverlayIndices + ")");

                                        // Overlays and boxes are filtered by the same positional
                                        // indices, so entry i of one list has to describe entry i
                                        // of the other.
                                        ArrayList newOverlays = new ArrayList();
                                        int overlayIndex = 0;
                                        for (Object overlay : (Iterable) session.overlays) {
                                            if (!toRemove.contains(overlayIndex)) {
                                                newOverlays.add(overlay);
                                            }
                                            overlayIndex++;
                                        }

                                        ArrayList newBoxes = new ArrayList();
                                        int boxIndex = 0;
                                        for (Object box : (Iterable) session.overlayBoxes) {
                                            if (!toRemove.contains(boxIndex)) {
                                                newBoxes.add(box);
                                            }
                                            boxIndex++;
                                        }
                                        // null, not an empty list, marks that no overlays remain.
                                        // The change check on later frames tests for both.
                                        session.overlays = newOverlays.isEmpty() ? null : newOverlays;
                                        session.overlayBoxes = newBoxes;
                                        session.cachedResult = null;
                                        if (newOverlays.isEmpty()) {
                                            LorviRixAccessibilityService lorviRixAccessibilityService2 = LorviRixAccessibilityService.instance;
                                            if (lorviRixAccessibilityService2 != null) {
                                                lorviRixAccessibilityService2.clearOverlays();
                                            }
                                        } else {
                                            // Surviving overlays are shown again using the display
                                            // rectangle stored on the session.
                                            captureService.showOverlays(newOverlays, session.displayLeft, session.displayTop, session.displayWidth, session.displayHeight);
                                        }
                                        // Clearing the sample reference makes the next frame
                                        // rebuild it from the filtered samples if any remain.
                                        // recheckPending then sends the frame after that through
                                        // the change path, so text under the surviving overlays is
                                        // captured again.
                                        session.recheckPending = true;
                                        session.sampleReference = null;
                                        session.sampleActive = null;
                                        Iterable destination2 = (Iterable) session.overlaySamples;
                                        ArrayList newSamples = new ArrayList();
                                        for (Object element : destination2) {
                                            // Samples are kept or dropped by their boxIndex, so
                                            // samples of every removed box leave the list along
                                            // with it.
                                            if (!toRemove.contains(((OverlaySampleData) element).boxIndex)) {
                                                newSamples.add(element);
                                            }
                                        }
                                        session.overlaySamples = newSamples;
                                        bitmap.recycle();
                                    } else {
                                        // recheckPending forces one pass through the change path
                                        // and is cleared right away, whatever the measured
                                        // differences are.
                                        boolean skipCapture = session.recheckPending;
                                        float maxPerOverlayRatio = changeResult.maxRatio;
                                        // 0.005 is 0.5%: diffPercent 0.004 with a per-box maximum
                                        // of 0 counts as static, while 0.006 on either measure
                                        // counts as a change.
                                        boolean hasSignificantChange = skipCapture || (diffPercent > 0.005f) || (maxPerOverlayRatio > 0.005f);
                                        if (skipCapture) {
                                            session.recheckPending = false;
                                        }
                                        if (hasSignificantChange) {
                                            q4.g_2 logger6 = AppLog.logger;
                                            String format = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(diffPercent * 100)}, 1));
                                            cf.i("format(...)", format);
                                            Object[] objArr = new Object[1];
                                            objArr[0] = Float.valueOf(maxPerOverlayRatio * 100);
                                            String format2 = String.format("%.2f", Arrays.copyOf(objArr, 1));
                                            cf.i("format(...)", format2);
                                            AppLog.log("C: Change (non=" + format + "% ovr=" + format2 + "%)");
                                            Collection currentOverlays = (Collection) session.overlays;
                                            // With no overlays shown there is nothing to recapture
                                            // around, so the raw frame is passed on as clean.
                                            if (currentOverlays == null || currentOverlays.isEmpty()) {
                                                AppLog.log("C: No overlays \u2192 raw as clean");
                                                captureService.processCleanFrame(bitmap);
                                            } else {
                                                // The bitmap is not recycled on this path; it goes
                                                // to the step together with captureService and the
                                                // result of q4.l_2.g1 over the current overlay
                                                // boxes, which is then passed to vc.I with
                                                // session.scope.
                                                TextChangeRecaptureStep textChangeRecaptureStep = new TextChangeRecaptureStep(captureService, bitmap, q4.l_2.g1((Iterable) session.overlayBoxes), null);
                                                vc.I(session.scope, null, textChangeRecaptureStep, 3);
                                            }
                                        } else {
                                            q4.g_2 logger7 = AppLog.logger;
                                            String format3 = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(diffPercent * 100)}, 1));
                                            cf.i("format(...)", format3);
                                            Object[] objArr2 = new Object[1];
                                            objArr2[0] = Float.valueOf(maxPerOverlayRatio * 100);
                                            String format4 = String.format("%.2f", Arrays.copyOf(objArr2, 1));
                                            cf.i("format(...)", format4);
                                            AppLog.log("Static (non=" + format3 + "% ovr=" + format4 + "%)");
                                            // Nothing changed enough, so the frame is dropped and
                                            // the overlays stay as they are.
                                            bitmap.recycle();
                                        }
                                    }
                                }
                            }
                        } else {
                            // First frame with overlays: store sample colours and mark samples that differ from the text colour
                            int[] referencePixelColors = new int[samples.size()];
                            int sampleCount = samples.size();
                            boolean[] activeFlags = new boolean[sampleCount];
                            for (int i = 0; i < samples.size(); i++) {
                                OverlaySampleData sampleData3 = (OverlaySampleData) samples.get(i);
                                int x = sampleData3.originX;
                                int y = sampleData3.originY;
                                // Out-of-range positions read as 0, and that 0 is then compared
                                // against the text colour like any other pixel.
                                int refColor = (x >= width || y >= height) ? 0 : pixels[(y * width) + x];
                                referencePixelColors[i] = refColor;
                                int textColor = sampleData3.textColor;
                                int tolerance = captureService.textColorTolerance;
                                // A sample is active only if at least one channel differs from its
                                // text colour by more than textColorTolerance. With tolerance 30
                                // and white text, a reference pixel of (240,250,245) is within
                                // range on all channels and stays inactive, so text pixels never
                                // count as background changes.
                                activeFlags[i] = !(Math.abs(Color.red(refColor) - Color.red(textColor)) <= tolerance && Math.abs(Color.green(refColor) - Color.green(textColor)) <= tolerance && Math.abs(Color.blue(refColor) - Color.blue(textColor)) <= tolerance);
                            }
                            // Storing both arrays makes later frames take the comparison branch
                            // until a removal sets them back to null.
                            session.sampleReference = referencePixelColors;
                            session.sampleActive = activeFlags;
                            int activeCount = 0;
                            for (int i = 0; i < sampleCount; i++) {
                                if (activeFlags[i]) {
                                    activeCount++;
                                }
                            }
                            q4.g_2 logger8 = AppLog.logger;
                            AppLog.log("Overlay ref set: " + samples.size() + " ovr (" + activeCount + " active)");
                            // The reference frame itself is not checked for changes and is
                            // recycled.
                            bitmap.recycle();
                        }
                    } else {
                        // With nothing to compare against, the frame is dropped.
                        bitmap.recycle();
                    }
                }
                return;
        }
    }

    @Override
    public final Object e(Object obj) {
        p4.h_2 unit = p4.h_2.a;
        switch (this.mode) {
            case 0:
                onFrame((Bitmap) obj);
                return unit;
            default:
                onFrame((Bitmap) obj);
                return unit;
        }
    }
}
