package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/** The top layer of a SpotlightView: a thin accent outline round every word box. */
public final class SpotlightOutlines extends View {
    public final SpotlightView host;
    public final Paint paint;

    public SpotlightOutlines(SpotlightView host, Context context) {
        super(context);
        this.host = host;
        Paint p = new Paint(1);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.5f * host.density);
        // The accent at 60% alpha (153/255), as the glow's outer ring.
        p.setColor(Color.argb(153, Color.red(host.accentColor), Color.green(host.accentColor), Color.blue(host.accentColor)));
        this.paint = p;
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float radius = this.host.cornerRadius;
        for (RoundRectSpec spec : (List<RoundRectSpec>) this.host.boxes) {
            RectF rect = spec.rect;
            int save = canvas.save();
            canvas.rotate(spec.rotation, rect.centerX(), rect.centerY());
            canvas.drawRoundRect(rect, radius, radius, this.paint);
            canvas.restoreToCount(save);
        }
    }
}
