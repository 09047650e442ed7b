package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lorvirix.R;

/**
 * A highlight laid over its bounds in the accent colour. highlightProgress (0 to 1) is its
 * strength; an animator steps it and invalidates the view.
 */
public final class HighlightProgressView extends View {
    public float highlightProgress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightProgressView(Context context) {
        super(context);
        this.paint.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // 0.4 of the accent's opacity at full progress, so the content below stays readable.
        this.paint.setAlpha((int) (this.highlightProgress * 0.4f * 255.0f));
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.paint);
    }
}
