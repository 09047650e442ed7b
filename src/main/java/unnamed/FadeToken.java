package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * A window made invisible and waiting to be removed. The alpha and flags it had before are kept,
 * so that removal can put them back into its layout params.
 */
public final class FadeToken {
    public final View view;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public float originalAlpha;
    public final int originalFlags;
    public final long createdAtMs;
    public final long timestampMs;
    public final int displayId;
    public final boolean active;
    public final long clockStamp;
    public boolean ready;
    public boolean removing;

    public FadeToken(View view, WindowManager windowManager, WindowManager.LayoutParams layoutParams, float originalAlpha, int originalFlags, long createdAtMs, int displayId, boolean active, long clockStamp) {
        this.view = view;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.originalAlpha = originalAlpha;
        this.originalFlags = originalFlags;
        this.createdAtMs = createdAtMs;
        this.timestampMs = createdAtMs;
        this.displayId = displayId;
        this.active = active;
        this.clockStamp = clockStamp;
    }
}
