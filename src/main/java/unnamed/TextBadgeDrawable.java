/*
 * Draws a centred text label on a MaterialShapeDrawable whose bottom edge carries a marker.
 * getOffsetX measures how far badgeBounds, allowing for offsetX and edgeMargin, extends past the
 * drawable's own bounds. draw() shifts the canvas by that amount, and createShapeModel offsets the
 * marker by the opposite amount, clamped to the edge. When autoUpdateShape is set, each bounds
 * change rebuilds the bottom edge. Intrinsic size comes from the text width plus padding and from
 * the text size, with minWidth and minHeight as floors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;

public final class TextBadgeDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate {
    public final Context context;
    public final Paint.FontMetrics fontMetrics;
    public final TextDrawableHelper textState;
    public CharSequence text;
    public int horizontalPadding;
    public int minHeight;
    public int minWidth;
    public int edgeMargin;
    public boolean autoUpdateShape;
    public int cornerSize;
    public int offsetX;
    public final LayoutListeners callback;
    public final Rect badgeBounds;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public float pivotY;
    public float alpha;

    public TextBadgeDrawable(Context context, int defStyleRes) {
        super(context, null, 0, defStyleRes);
        this.fontMetrics = new Paint.FontMetrics();
        this.textState = new TextDrawableHelper(this);
        this.callback = new LayoutListeners(3, this);
        this.badgeBounds = new Rect();
        // Scale, pivot and alpha start at identity: no scaling, pivot at the centre, full opacity.
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.pivotX = 0.5F;
        this.pivotY = 0.5F;
        this.alpha = 1.0F;
        this.context = context;
        // The text paint gets the display density and centre alignment, so the x coordinate passed
        // to drawText is the text's midpoint.
        float d = this.context.getResources().getDisplayMetrics().density;
        TextPaint textPaint = this.textState.getTextPaint();
        textPaint.density = d;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Gives a negative shift when badgeBounds.right, less offsetX and edgeMargin, falls left of
     * the right bounds edge, and a positive shift when the left test exceeds the left edge.
     * Otherwise it gives 0, and the right test wins if both hold. Example: bounds right 200,
     * badgeBounds right 190, offsetX 0 and margin 4 give 190-200-0-4 = -14.
     */
    public final float getOffsetX() {
        int displacementX = 0;
        if(this.badgeBounds.right - this.getBounds().right - this.offsetX - this.edgeMargin < 0) {
            displacementX = this.badgeBounds.right - this.getBounds().right - this.offsetX - this.edgeMargin;
        }
        else if(this.badgeBounds.left - this.getBounds().left - this.offsetX + this.edgeMargin > 0) {
            displacementX = this.badgeBounds.left - this.getBounds().left - this.offsetX + this.edgeMargin;
        }
        return (float)((int)displacementX);
    }

    public final OffsetEdgeTreatment createShapeModel() {
        float offsetX = -this.getOffsetX();
        // Limits the marker shift to half of the width left after removing cornerSize times √2.
        // Width 100 and cornerSize 10 give (100-14.14)/2 ≈ 42.9, so an offset of 60 is clamped to
        // 42.9.
        float maxShift = (float)((((double)this.getBounds().width()) - Math.sqrt(2) * ((double)this.cornerSize)) / 2.0);
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.cornerSize), Math.min(Math.max(offsetX, -maxShift), maxShift));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        float offsetX = this.getOffsetX();
        // Moves the drawing up by cornerSize times (√2-1), about 4.1 px for cornerSize 10.
        float arrowShiftY = (float)(-((((double)this.cornerSize)) * Math.sqrt(2) - ((double)this.cornerSize)));
        // The scale is applied before the translate, so the translation is itself scaled. The
        // pivot is a fraction of the bounds, where 0.5 is the centre.
        canvas.scale(this.scaleX, this.scaleY, this.getBounds().left + this.pivotX * ((float)this.getBounds().width()), this.getBounds().top + this.pivotY * ((float)this.getBounds().height()));
        canvas.translate(offsetX, arrowShiftY);
        super.draw(canvas);
        if(this.text != null) {
            Rect rect = this.getBounds();
            float centerY = rect.centerY();
            TextPaint textPaint = this.textState.getTextPaint();
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // vertically: centerY 50, ascent -20 and descent 6 give a baseline of 57.
            int baseline = ((int)(centerY - (fontMetrics.ascent + fontMetrics.descent) / 2.0F));
            TextDrawableHelper helper = this.textState;
            if(helper.getTextAppearance() != null) {
                // Draw state and alpha reach the paint only when a text appearance is set. Alpha
                // is applied after the helper updates the paint, so this.alpha is the value used.
                textPaint.drawableState = this.getState();
                TextAppearance appearance = helper.getTextAppearance();
                Context context = this.context;
                // The helper applies the appearance with its own font callback.
                helper.updateTextPaintDrawState(context);
                textPaint.setAlpha(((int)(this.alpha * 255.0f)));
            }

            CharSequence text = this.text;
            canvas.drawText(text, 0, text.length(), rect.centerX(), ((float)baseline), textPaint);
        }

        // Undoes the scale and translate saved at the start, so later drawing on the canvas is
        // unaffected.
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        TextDrawableHelper helper = this.textState;
        // The larger of text size and minHeight, truncated to int; padding is not added.
        return ((int)Math.max(helper.getTextPaint().getTextSize(), ((float)this.minHeight)));
    }

    @Override
    public int getIntrinsicWidth() {
        int width;
        // Padding counts on both sides: padding 8, text width 40.5 and minWidth 32 give max(56,
        // 32) = 56.
        float horizontalPadding = ((float)(this.horizontalPadding * 2));
        CharSequence text = this.text;
        if(text != null) {
            float textWidth = 0.0f;
            String name = text.toString();
            TextDrawableHelper helper = this.textState;
            // Uses the helper's width directly while it is not dirty; otherwise it reads the width
            // again and clears the dirty flag.
            if(!helper.isTextWidthDirty()) {
                textWidth = helper.getTextWidth(name);
            }
            else {
                float measured = 0.0f;
                if(name != null) {
                    measured = helper.getTextPaint().measureText(((CharSequence)name), 0, name.length());
                }
                measured = helper.getTextWidth(name);

                if(name != null) {
                    Math.abs(helper.getTextPaint().getFontMetrics().ascent);
                }

                helper.setTextWidthDirty(false);
                textWidth = measured;
            }

            width = ((int)(horizontalPadding + textWidth));
        }
        else {
            width = ((int)horizontalPadding);
        }

        return Math.max(width, this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The marker clamp depends on the current width, so the bottom edge is rebuilt on each
        // bounds change, but only when autoUpdateShape is set.
        if(this.autoUpdateShape) {
            ShapeAppearanceModel.Builder builder = this.getShapeAppearanceModel().toBuilder();
            builder.setBottomEdge(this.createShapeModel());
            this.setShapeAppearanceModel(builder.build());
        }
    }

    @Override
    public void onTextSizeChange() {
        // Only requests a redraw; the intrinsic sizes are computed on each call anyway.
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
