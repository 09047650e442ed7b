package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.lorvirix.R;

/**
 * Transparent layer that outlines the focused element in the accent colour; a second rect, when
 * given, outlines the card that holds it more faintly. Popups are inserted below it, so the
 * outline stays on top.
 */
public class AnchorView extends View {
    public final Paint paint;
    public final Paint cardPaint;
    public final float cornerRadius;
    public final RectF drawRect = new RectF();
    public Rect anchor;
    public Rect card;

    public AnchorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int accent = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f * density);
        this.paint.setColor(accent);
        this.cardPaint = new Paint(this.paint);
        this.cardPaint.setAlpha(96);
        this.cornerRadius = 6.0f * density;
        setWillNotDraw(false);
    }

    /** Outlines anchor, and card around it when not null; two nulls clear the outline. */
    public final void setAnchor(Rect anchor, Rect card) {
        this.anchor = anchor != null ? new Rect(anchor) : null;
        this.card = card != null ? new Rect(card) : null;
        invalidate();
    }

    public final void update(Rect anchor, Rect card) {
        setAnchor(anchor, card);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = this.paint.getStrokeWidth() / 2.0f;
        Rect card = this.card;
        if (card != null) {
            this.drawRect.set(card);
            this.drawRect.inset(inset, inset);
            canvas.drawRoundRect(this.drawRect, this.cornerRadius, this.cornerRadius, this.cardPaint);
        }
        Rect anchor = this.anchor;
        if (anchor != null) {
            this.drawRect.set(anchor);
            this.drawRect.inset(-inset, -inset);
            canvas.drawRoundRect(this.drawRect, this.cornerRadius, this.cornerRadius, this.paint);
        }
    }
}
