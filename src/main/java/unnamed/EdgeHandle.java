package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorvirix.R;

/**
 * The round handle a detached window collapses into at a screen edge: an accent disc with the
 * translate icon, flattened on the side that touches the edge.
 */
public final class EdgeHandle extends View {
    public final float density;
    public final Paint paint;
    public final RectF rect = new RectF();
    public final Drawable icon;
    public HorizontalSide currentEdge = HorizontalSide.RIGHT;
    public float verticalFraction = 0.5f;

    public EdgeHandle(Context context) {
        super(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent));
        Drawable drawable = context.getDrawable(R.drawable.ic_translate);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn));
        }
        this.icon = drawable;
    }

    /** Side length of the handle: 44 dp. */
    public final int getViewSizePx() {
        return (int) (44.0f * this.density);
    }

    public final HorizontalSide getCurrentEdge() {
        return this.currentEdge;
    }

    /** Turns the flat side toward the edge with ordinal side; fraction is the handle's height on the screen. */
    public final void setEdge(int side, float fraction) {
        this.currentEdge = HorizontalSide.values()[side];
        this.verticalFraction = fraction;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = Math.min(width, height) / 2.0f;
        // The disc reaches past the edge side by one radius, so only the inner half stays round.
        if (this.currentEdge == HorizontalSide.LEFT) {
            this.rect.set(-radius, 0.0f, width, height);
        } else {
            this.rect.set(0.0f, 0.0f, width + radius, height);
        }
        canvas.drawRoundRect(this.rect, radius, radius, this.paint);
        Drawable icon = this.icon;
        if (icon != null) {
            int size = (int) (radius * 1.1f);
            int left = (int) ((width - size) / 2.0f);
            int top = (int) ((height - size) / 2.0f);
            icon.setBounds(left, top, left + size, top + size);
            icon.draw(canvas);
        }
    }
}
