package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A row of drawables drawn in one view; AnimationUpdater (kind 1) moves their progress together.
 */
public final class DrawableRowView extends View {
    public final java.util.ArrayList drawables = new java.util.ArrayList();

    public DrawableRowView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Object drawable : this.drawables) {
            ((Drawable) drawable).draw(canvas);
        }
    }
}
