/*
 * Provides a TextView that can draw an outline stroke behind its text. When the outline width is
 * positive and a layout exists, onDraw first paints the layout with a stroke in the outline
 * colour, clipped and translated the same way TextView places its text. It then restores the fill
 * style and lets the superclass draw the normal text on top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.widget.TextView;

public final class OutlinedTextView extends TextView {
    /**
     * The default outline is a dark grey at alpha 220.
     */
    public int outlineColor = Color.argb(220, 34, 34, 34);
    public final int getOutlineColor() {
        return this.outlineColor;
    }

    /**
     * The outline width defaults to 0, which means no outline is drawn until it is set to a
     * positive value.
     */
    public float outlineWidth;

    public final float getOutlineWidth() {
        return this.outlineWidth;
    }

    public OutlinedTextView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        Layout layout = this.getLayout();
        float outlineWidth = this.outlineWidth;
        float top = 0.0F;
        if (outlineWidth > 0.0F && layout != null) {
            this.getPaint().setStyle(Paint.Style.STROKE);
            this.getPaint().setStrokeWidth(this.outlineWidth);
            this.getPaint().setStrokeJoin(Paint.Join.ROUND);
            this.getPaint().setColor(this.outlineColor);
            // The canvas state is saved so that the clip and translation apply only to the stroke
            // pass. The finally block restores the canvas and the fill style even if drawing
            // throws.
            canvas.save();
            float left = (float)(this.getCompoundPaddingLeft());
            float right = (float)(this.getWidth() - this.getCompoundPaddingRight());
            // When the layout's height exactly fills the space between the compound paddings,
            // nothing is taken off the bottom. Otherwise the extended bottom padding is
            // subtracted.
            int minHeight = this.getHeight()
                    - this.getCompoundPaddingTop() - this.getCompoundPaddingBottom();
            float bottom = (float)(this.getHeight())
                    - (float)(layout.getHeight() == minHeight ? 0 : this.getExtendedPaddingBottom());
            float shadowLayerRadius = this.getPaint().getShadowLayerRadius();
            // A shadow widens the clip so that the stroke is not cut off. For example, dx 2 with
            // radius 4 moves left by -2 and right by 6.
            if (shadowLayerRadius != 0.0F) {
                left += Math.min(0.0F, this.getPaint().getShadowLayerDx() - shadowLayerRadius);
                right += Math.max(0.0F, this.getPaint().getShadowLayerDx() + shadowLayerRadius);
                top = Math.min(0.0F, this.getPaint().getShadowLayerDy() - shadowLayerRadius) + 0.0F;
                bottom += Math.max(0.0F, this.getPaint().getShadowLayerDy() + shadowLayerRadius);
            }

            canvas.clipRect(left, top,
                    right, bottom);
            // Moving the origin to the left compound padding and the total top padding puts the
            // stroke exactly under the text that super.onDraw draws.
            canvas.translate((float)(this.getCompoundPaddingLeft()),
                    (float)(this.getTotalPaddingTop()));

            try {
                layout.draw(canvas);
            } finally {
                canvas.restore();
                // Only the style is switched back to FILL here, so the stroke width and colour set
                // above stay on the paint.
                this.getPaint().setStyle(Paint.Style.FILL);
            }
        }

        super.onDraw(canvas);
    }
    public final void setOutlineColor(int color) {
        // The view is redrawn only when the colour actually changes.
        if (this.outlineColor != color) {
            this.outlineColor = color;
            this.invalidate();
        }
    }

    /**
     * The new width is applied the next time the view draws.
     */
    public final void setOutlineWidth(float width) {
        this.outlineWidth = width;
    }
}
