package unnamed;

import android.content.Context;

import java.util.List;

/** {@link Bindable} under the name the box overlay builds it by. */
public final class BoxView extends Bindable {
    public BoxView(Context context, Object config, int mask) {
        super(context, config, mask);
    }

    public static void showBoxes(BoxView view, List boxes, int cropLeft, int cropTop, int sourceWidth, int sourceHeight, ObstacleSet obstacles, int mask) {
        Bindable.bindLayout(view, boxes, cropLeft, cropTop, sourceWidth, sourceHeight, obstacles, mask);
    }
}
