/*
 * Hides a FadeGroup through the capture manager's overlayHost and logs how long it stayed visible.
 */
package unnamed;

import android.util.Log;

public final class OverlayHideTask implements ey0 {
    public final AccessibilityCaptureManager $overlay;
    public final FadeGroup $view;
    public final long startTime;
    public final int loopIndex;

    public OverlayHideTask(AccessibilityCaptureManager accessibilityCaptureManager, FadeGroup fadeGroup, long startTime, int loopIndex) {
        this.$overlay = accessibilityCaptureManager;
        this.$view = fadeGroup;
        this.startTime = startTime;
        this.loopIndex = loopIndex;
    }

    @Override
    public final Object a() {
        $overlay.overlayHost.hide($view);
        // The logged duration is the current time minus startTime in milliseconds. For example,
        // startTime 1000 and a current time of 1250 log 250ms, tagged with the loop index.
        Log.d("DetectionLog", "OVERLAY HIDDEN for " + (System.currentTimeMillis() - startTime) + "ms (loop[" + this.loopIndex + "])");
        return tp3.a;
    }
}
