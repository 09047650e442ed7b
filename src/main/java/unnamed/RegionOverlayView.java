/*
 * Draws a list of bitmap regions over an image, placing each one on the view through a 3x3
 * homography matrix. setRegions installs the regions and the image size. updateRegions combines
 * the fit-to-view matrix, an optional view transform, and either a global or a per-group transform
 * into one Matrix per region. onDraw then paints the first visibleRegionCount bitmaps with those
 * matrices. The view recycles bitmaps when their regions are dropped. While any region's
 * translation is pending, a repeating animator fades those regions.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RegionOverlayView extends View {
    /** Read once before the first overlay update, as the shrunk code touches the class to initialise it. */
    public static int classInit;
    public ValueAnimator fadeAnimator;
    public final Paint paint;
    public List regions;
    /**
     * Reused 9-element row-major buffer for each region's matrix.
     */
    public final double[] scratchValues;
    public final Matrix scratchMatrix;
    public FitMode fitMode = FitMode.FILL;
    public float overlayAlpha = 1.0f;
    public Map regionDataMap = EmptyEntryMap.INSTANCE;
    /**
     * Forces the next updateRegions to recompute even when its inputs equal those of the last
     * call.
     */
    public boolean layoutDirty;
    public int imageWidth;
    public int imageHeight;
    /**
     * Number of regions onDraw paints; it is 0 whenever the matrices were not computed for the
     * current inputs.
     */
    public int visibleRegionCount;
    /**
     * One matrix per region, at the same index as in regions; setRegions rebuilds the array.
     */
    public Matrix[] regionMatrices;
    public double[] viewTransform;
    /**
     * The transform from the last updateRegions call, kept so that resizes and setter calls can
     * rerun it.
     */
    public double[] lastTransform;
    public int lastWidth;
    public int lastHeight;

    public static final int DEFAULT_FLAGS = 0;

    public RegionOverlayView(HostActivity ctx) {
        super(ctx);
        // Paint flags 3 turn on anti-aliasing (1) and bitmap filtering (2).
        this.paint = new Paint(3);
        this.regions = (List) EmptyItemList.INSTANCE;
        this.regionMatrices = new Matrix[0];
        this.scratchValues = new double[9];
        this.scratchMatrix = new Matrix();
    }

    public final void updateRegions(double[] transform, Map regionTransforms) {
        // Skips the work when nothing that affects the matrices has changed: same view size, an
        // equal global transform, and a group map with the same keys holding equal arrays.
        if (!layoutDirty && transform != null && lastTransform != null && getWidth() == lastWidth && getHeight() == lastHeight && Arrays.equals(transform, lastTransform)) {
            var oldMap = regionDataMap;
            if (regionTransforms.size() == oldMap.size()) {
                boolean unchanged = true;
                for (Map.Entry entry : (Iterable<Map.Entry>) regionTransforms.entrySet()) {
                    var regionId = ((Number) entry.getKey()).intValue();
                    var newTransform = (double[]) entry.getValue();
                    var oldTransform = (double[]) oldMap.get(regionId);
                    if (oldTransform == null || !Arrays.equals(newTransform, oldTransform)) {
                        unchanged = false;
                        break;
                    }
                }
                if (unchanged) {
                    return;
                }
            }
        }
        lastTransform = transform;
        regionDataMap = regionTransforms;
        // With no transform, no regions, or a zero-size view or image, nothing is drawn, but the
        // new inputs are still stored above for later reruns.
        if (transform == null || ((java.util.Collection) regions).isEmpty() || getWidth() == 0 || getHeight() == 0 || imageWidth == 0 || imageHeight == 0) {
            visibleRegionCount = 0;
            invalidate();
            updatePulseAnimation();
            return;
        }

        // Maps image pixels to view pixels by a uniform scale and then an offset; for example,
        // scale 0.5 and offset (10, 0) send image point (100, 40) to (60, 20).
        fit imageFit = new fit(imageWidth, imageHeight,
                getWidth(), getHeight(), fitMode);
        double[] fitMatrix = new double[]{
                imageFit.scale, 0.0, imageFit.offsetX,
                0.0, imageFit.scale, imageFit.offsetY,
                0.0, 0.0, 1.0
        };
        // The base matrix is viewTransform times fitMatrix; without a view transform, the fit
        // alone is used.
        double[] baseMatrix = viewTransform != null
                ? Homography.multiplyMatrices(viewTransform, fitMatrix)
                : fitMatrix;
        double[] globalTx = Homography.multiplyMatrices(baseMatrix, transform);

        double[] scratch = scratchValues;
        // Per-group products are cached, so regions that share a group multiply only once.
        var regionMatrixCache = new HashMap(regionTransforms.size());
        int n = regions.size();
        for (int i = 0; i < n; i++) {
            var r = (OverlayRegion) regions.get(i);
            double[] tx;
            // A negative groupId, or a group missing from the map, falls back to the global
            // transform.
            if (r.groupId >= 0 && regionTransforms.get(r.groupId) != null) {
                var regionTx = (double[]) regionTransforms.get(r.groupId);
                tx = (double[]) Objects.requireNonNull((double[]) regionMatrixCache.computeIfAbsent(r.groupId,
                        id -> Homography.multiplyMatrices(baseMatrix, regionTx)));
            } else {
                tx = globalTx;
            }
            var bounds = r.bounds;
            // Composes tx with a region-local map, so bitmap pixel p lands at the bounds' left/top
            // plus p/scale. For example, scale 2 at (10, 20) under the identity gives rows 0.5, 0,
            // 10 / 0, 0.5, 20 / 0, 0, 1.
            double invS = 1.0 / r.scale;
            scratch[0] = tx[0] * invS;
            scratch[1] = tx[1] * invS;
            scratch[2] = tx[0] * bounds.left + tx[1] * bounds.top + tx[2];
            scratch[3] = tx[3] * invS;
            scratch[4] = tx[4] * invS;
            scratch[5] = tx[3] * bounds.left + tx[4] * bounds.top + tx[5];
            scratch[6] = tx[6] * invS;
            scratch[7] = tx[7] * invS;
            scratch[8] = tx[6] * bounds.left + tx[7] * bounds.top + tx[8];
            // Needs regionMatrices to match regions in length, which setRegions ensures.
            var m = regionMatrices[i];
            m.setValues(new float[]{
                    (float) scratch[0], (float) scratch[1],
                    (float) scratch[2], (float) scratch[3],
                    (float) scratch[4], (float) scratch[5],
                    (float) scratch[6], (float) scratch[7],
                    (float) scratch[8]
            });
        }
        // Size and dirty state are recorded only after a full recompute, so the skip check at the
        // top compares against matrices that were actually built.
        visibleRegionCount = regions.size();
        lastWidth = getWidth();
        lastHeight = getHeight();
        layoutDirty = false;
        invalidate();
        updatePulseAnimation();
    }

    /**
     * Swaps in empty state before recycling the old bitmaps, so onDraw never reaches a recycled
     * bitmap.
     */
    public final void clearRegions() {
        var oldRegions = regions;
        regions = EmptyItemList.INSTANCE;
        regionMatrices = new Matrix[0];
        visibleRegionCount = 0;
        lastTransform = null;
        regionDataMap = EmptyEntryMap.INSTANCE;
        for (var r : (Iterable<OverlayRegion>) oldRegions) {
            r.bitmap.recycle();
        }
        invalidate();
        updatePulseAnimation();
    }

    public final void setRegions(int imageWidth, int imageHeight, List regions) {
        var oldRegions = this.regions;
        this.regions = regions;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        layoutDirty = true;
        regionMatrices = new Matrix[regions.size()];
        for (int i = 0; i < regionMatrices.length; i++) {
            regionMatrices[i] = new Matrix();
        }
        // Old bitmaps that appear, as the same object, in the new list are kept; all others are
        // recycled.
        for (var old : (Iterable<OverlayRegion>) oldRegions) {
            boolean reused = false;
            if (!regions.isEmpty()) {
                 for (var n : (Iterable<OverlayRegion>) regions) {
                     if (n.bitmap == old.bitmap) {
                         reused = true;
                         break;
                     }
                }
            }
            if (!reused) {
                old.bitmap.recycle();
            }
        }
        // Reruns the last update so the new regions are placed at once; layoutDirty makes it skip
        // the unchanged check.
        updateRegions(lastTransform, regionDataMap);
        updatePulseAnimation();
    }

    public final FitMode getFitMode() {
        return fitMode;
    }

    public final double[] getViewTransform() {
        return viewTransform;
    }

    public final boolean getHasVisibleRegions() {
        return visibleRegionCount > 0;
    }

    public final void setViewTransform(double[] viewTransform) {
        this.viewTransform = viewTransform;
        layoutDirty = true;
        updateRegions(lastTransform, regionDataMap);
    }

    /**
     * Only marks the layout dirty; the new mode takes effect on the next updateRegions.
     */
    public final void setFitMode(FitMode fitMode) {
        this.fitMode = fitMode;
        layoutDirty = true;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes on resize only when there are regions to lay out.
        if (!((java.util.Collection) regions).isEmpty()) {
            updateRegions(lastTransform, regionDataMap);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Converts the animated 0..1 alpha to 0..255; for example, 0.4 gives 102.
        int pulseAlpha = (int) (overlayAlpha * 255);
        int count = visibleRegionCount;
        for (int i = 0; i < count; i++) {
            var region = (OverlayRegion) regions.get(i);
            var translation = region.translation;
            // A region is waiting when it has source text but its translated text is still empty.
            boolean waiting = translation != null
                    && translation.translatedText.length() == 0
                    && translation.sourceText.length() > 0;
            Bitmap bmp = region.bitmap;
            // Only waiting regions fade, and the alpha goes back to 255 because the paint is
            // shared by all draws.
            if (waiting && pulseAlpha < 255) {
                paint.setAlpha(pulseAlpha);
                canvas.drawBitmap(bmp, regionMatrices[i], paint);
                paint.setAlpha(255);
            } else {
                canvas.drawBitmap(bmp, regionMatrices[i], paint);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePulseAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops all regions and recycles their bitmaps.
        clearRegions();
    }

    // Pulses regions whose translation is still pending while the view is attached.
    public final void updatePulseAnimation() {
        boolean shouldPulse = false;
        if (isAttachedToWindow() && visibleRegionCount > 0) {
            if (regions != null && ((java.util.Collection) regions).isEmpty()) {
                shouldPulse = false;
            } else {
                for (var r : (Iterable<OverlayRegion>) regions) {
                    var translation = r.translation;
                    if (translation != null && translation.translatedText.length() == 0 && translation.sourceText.length() > 0) {
                        shouldPulse = true;
                        break;
                    }
                }
            }
        }
        // At most one animator runs; it moves linearly from 0.85 to 0.4 over 800 ms and reverses
        // without end.
        if (shouldPulse && fadeAnimator == null) {
            var anim = ValueAnimator.ofFloat(0.85f, 0.4f);
            anim.setDuration(800L);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            anim.addUpdateListener(animation -> {
                overlayAlpha = (float) animation.getAnimatedValue();
                invalidate();
            });
            anim.start();
            fadeAnimator = anim;
        } else if (!shouldPulse && fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
            overlayAlpha = 1.0f;
            invalidate();
        }
    }
}
