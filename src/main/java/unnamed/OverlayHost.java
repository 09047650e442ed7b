package unnamed;

import android.graphics.Rect;

/**
 * Contract for a screen-overlay host: its on/off state, a count, a duration, its bounds and mode,
 * plus resolving a request and describing a projection controller.
 */
public interface OverlayHost {

    void setActive(boolean active);

    Object resolve(SampleRequest request);

    void reset();

    int getCount();

    String describe(MediaProjectionController request);

    boolean isActive();

    long getDuration();

    Rect getBounds();

    int getMode();
}
