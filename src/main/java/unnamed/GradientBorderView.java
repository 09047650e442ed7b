/*
 * Draws a soft glow as up to eight shaded rectangles. rebuildGradients computes the bands from the
 * view size and the optional bounds, then gives paint i the gradient for band i. onDraw pairs
 * borderRects with paints by the same index, so the two must stay in step. With no bounds, four
 * bands line the view's own edges. With bounds, four bands sit just outside the rectangle's sides
 * and four more fill its corners.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.List;

public final class GradientBorderView extends View {
    /**
     * This is the optional rectangle to surround, in view coordinates, and null means the view's
     * own edges. Changing it shows only after rebuildGradients runs again.
     */
    public RectF bounds;

    public final BloomOverlayView parent;
    /**
     * Sets both the thickness of every band and the radius of the corner gradients.
     */
    public final float strokeWidth;
    public final float fadeLength;
    public final int startColor;
    public final int endColor;
    /**
     * There is one paint per possible band. Without bounds, only the first four receive shaders
     * and get drawn.
     */
    public final Paint[] paints = new Paint[]{new Paint(), new Paint(), new Paint(), new Paint(), new Paint(), new Paint(), new Paint(), new Paint()};
    /**
     * The list stays empty until a rebuild at a non-zero size, so nothing is drawn before layout.
     */
    public List borderRects = EmptyItemList.INSTANCE;

    public GradientBorderView(BloomOverlayView bloomOverlayView, ContextThemeWrapper contextThemeWrapper, float strokeWidth, float fadeLength, int startColor, int endColor) {
        super(contextThemeWrapper);
        this.parent = bloomOverlayView;
        this.strokeWidth = strokeWidth;
        this.fadeLength = fadeLength;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Returning false tells Android that alpha on this view can be applied without an offscreen
     * layer.
     */
    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        rebuildGradients();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int i = 0;
        for (Object next : this.borderRects) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            canvas.drawRect(((GradientBand) next).bounds, this.paints[i]);
            i = i2;
        }
    }

    /** rebuildGradients under the name the bloom overlay calls it. */
    public final void updateGradient() {
        rebuildGradients();
    }

    // Builds one gradient band per edge (and per corner when bounds are set) fading outwards.
    public final void rebuildGradients() {
        Shader radialGradient;
        List asList;
        int i = this.parent.glowColor;
        // A view without size gets no bands, and no shaders are built for it.
        if (getWidth() <= 0 || getHeight() <= 0) {
            this.borderRects = EmptyItemList.INSTANCE;
            return;
        }
        EasingCurve curve = FadeAnimator.fadeInterpolator;
        // The colour stops are the start colour, the end colour, and then 0 (transparent). The
        // first two are each combined with the parent's glowColor by AlphaColors.withAlpha.
        int[] iArr = new int[]{AlphaColors.withAlpha(i, this.startColor), AlphaColors.withAlpha(i, this.endColor), 0};
        // With strokeWidth 20 and fadeLength 5, the middle stop falls at 0.25, a quarter of the
        // way across the band.
        float[] fArr = new float[]{0.0f, this.fadeLength / this.strokeWidth, 1.0f};
        float width = (float) getWidth();
        float height = (float) getHeight();
        float f = 0.0f;
        RectF rectF = this.bounds;
        if (rectF == null) {
            // Each edge gradient starts at the view's edge and runs strokeWidth inwards along one
            // axis. The shade stays constant along the edge.
            asList = CollectionHelpers.listOf(new GradientBand[]{new GradientBand(new RectF(0.0f, 0.0f, this.strokeWidth, height), f, f, this.strokeWidth, f, false), new GradientBand(new RectF(width - this.strokeWidth, 0.0f, width, height), width, f, width - this.strokeWidth, f, false), new GradientBand(new RectF(0.0f, 0.0f, width, this.strokeWidth), f, f, f, this.strokeWidth, false), new GradientBand(new RectF(0.0f, height - this.strokeWidth, width, height), f, height, f, height - this.strokeWidth, false)});
        } else {
            // Side bands start at the rectangle's edge and fade outwards. For example, the left
            // band spans from left - strokeWidth to left.
            RectF rectF2 = new RectF(rectF.left - this.strokeWidth, rectF.top, rectF.left, rectF.bottom);
            float f2 = rectF.left;
            float f3 = (float) 0;
            GradientBand[] gradientBandArr = new GradientBand[8];
            gradientBandArr[0] = new GradientBand(rectF2, f2, f3, f2 - this.strokeWidth, f3, false);
            RectF rectF3 = new RectF(rectF.right, rectF.top, rectF.right + this.strokeWidth, rectF.bottom);
            float f4 = rectF.right;
            gradientBandArr[1] = new GradientBand(rectF3, f4, f3, f4 + this.strokeWidth, f3, false);
            RectF rectF4 = new RectF(rectF.left, rectF.top - this.strokeWidth, rectF.right, rectF.top);
            float f5 = rectF.top;
            gradientBandArr[2] = new GradientBand(rectF4, f3, f5, f3, f5 - this.strokeWidth, false);
            RectF rectF5 = new RectF(rectF.left, rectF.bottom, rectF.right, rectF.bottom + this.strokeWidth);
            float f6 = rectF.bottom;
            gradientBandArr[3] = new GradientBand(rectF5, f3, f6, f3, f6 + this.strokeWidth, false);
            // Corner bands are radial, centred on the rectangle's corner with radius strokeWidth,
            // which joins the neighbouring side bands.
            RectF rectF6 = new RectF(rectF.left - this.strokeWidth, rectF.top - this.strokeWidth, rectF.left, rectF.top);
            float f7 = rectF.left;
            float f8 = rectF.top;
            gradientBandArr[4] = new GradientBand(rectF6, f7, f8, f7 - this.strokeWidth, f8 - this.strokeWidth, true);
            RectF rectF7 = new RectF(rectF.right, rectF.top - this.strokeWidth, rectF.right + this.strokeWidth, rectF.top);
            float f9 = rectF.right;
            float f10 = rectF.top;
            gradientBandArr[5] = new GradientBand(rectF7, f9, f10, f9 + this.strokeWidth, f10 - this.strokeWidth, true);
            RectF rectF8 = new RectF(rectF.right, rectF.bottom, rectF.right + this.strokeWidth, rectF.bottom + this.strokeWidth);
            float f11 = rectF.right;
            float f12 = rectF.bottom;
            gradientBandArr[6] = new GradientBand(rectF8, f11, f12, f11 + this.strokeWidth, f12 + this.strokeWidth, true);
            RectF rectF9 = new RectF(rectF.left - this.strokeWidth, rectF.bottom, rectF.left, rectF.bottom + this.strokeWidth);
            float f13 = rectF.left;
            float f14 = rectF.bottom;
            gradientBandArr[7] = new GradientBand(rectF9, f13, f14, f13 - this.strokeWidth, f14 + this.strokeWidth, true);
            asList = CollectionHelpers.listOf(gradientBandArr);
        }
        this.borderRects = asList;
        int i2 = 0;
        for (Object next : asList) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            GradientBand gradientBand = (GradientBand) next;
            Paint paint = this.paints[i2];
            // A band's left, top, right and bottom are gradient points rather than its rectangle.
            // CLAMP extends the end colours beyond those points.
            if (gradientBand.radial) {
                radialGradient = new RadialGradient(gradientBand.left, gradientBand.top, this.strokeWidth, iArr, fArr, Shader.TileMode.CLAMP);
            } else {
                radialGradient = new LinearGradient(gradientBand.left, gradientBand.top, gradientBand.right, gradientBand.bottom, iArr, fArr, Shader.TileMode.CLAMP);
            }
            paint.setShader(radialGradient);
            i2 = i3;
        }
    }
}
