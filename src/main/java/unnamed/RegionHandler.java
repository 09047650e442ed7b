package unnamed;

import android.graphics.Rect;

public interface RegionHandler {

    boolean isInside(ContentRange heightRange, Rect anchorRect);

    void bind(ContentRange heightRange);

    String getTitle();

    default boolean isClickable() {
        return true;
    }
}
