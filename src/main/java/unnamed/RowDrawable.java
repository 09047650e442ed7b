package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One drawable of a DrawableRowView: its progress, secondary progress and eased progress follow
 * the row's animation.
 */
public abstract class RowDrawable extends Drawable {
    public float progress;
    public float secondaryProgress;
    public float easedProgress;
}
