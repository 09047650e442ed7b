package unnamed;

import android.graphics.Rect;

/**
 * Handles a region: hit testing against an anchor rectangle, binding a text range and giving a
 * title.
 */
public interface RegionHandler {

    boolean isInside(TextRange heightRange, Rect anchorRect);

    void bind(TextRange heightRange);

    String getTitle();

    /**
     * Clickable unless an implementation overrides this.
     */
    default boolean isClickable() {
        return true;
    }
}
