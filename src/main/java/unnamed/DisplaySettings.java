package unnamed;

import android.content.Context;

/** The settings read for the displays the overlays go to. */
public final class DisplaySettings extends AnkiDeckApi {

    public DisplaySettings(Context context) {
        super(context);
    }

    /** The enabled displays, or the capture display when none is enabled. */
    public final java.util.ArrayList getDisplayIds() {
        return displays();
    }
}
