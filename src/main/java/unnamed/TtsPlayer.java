package unnamed;

import android.content.Context;
import android.view.WindowManager;

/**
 * Read-aloud player of one overlay; the cards and the presenter share it, and TTS feedback shows
 * its messages over the overlay it belongs to.
 */
public final class TtsPlayer extends OverlayDescriptor {
    public TtsPlayer(Context context, OverlayHost3 overlayHost, WindowManager windowManager, int displayId) {
        super(context, overlayHost, windowManager, displayId);
    }
}
