package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * An overlay window that lays itself out: layout gets the display environment and the window's
 * layout params each time the display changes.
 */
public final class LayoutCallback implements OverlayContent {
    public final Function2 layout;

    public LayoutCallback(Function2 layout) {
        this.layout = layout;
    }
}
