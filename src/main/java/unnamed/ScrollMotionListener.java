/*
 * Turns joystick motion on the host WordLookupView into a frame-driven scroll. It shares the
 * host's wasExpanded, dragOffset, frameCallbackPosted, lastFrameTime and animationFraction fields,
 * which keep their values between events. Each deflected event writes the current deflection, and
 * the frame callback is posted or removed so that at most one is pending. Events are claimed only
 * while interceptTouch is set and the hat axes are at rest.
 */
package unnamed;

import android.view.Choreographer;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handles joystick motion for the host view: a deflected stick axis starts a frame callback,
 * a centred one stops it.
 */
public final class ScrollMotionListener implements View.OnGenericMotionListener {
    public final WordLookupView host;

    public ScrollMotionListener(WordLookupView outer) {
        this.host = outer;
    }

    @Override
    public final boolean onGenericMotion(View view, MotionEvent event) {
        // Throws NullPointerException at once when event is null.
        event.getClass();
        WordLookupView host = this.host;
        // Only ACTION_MOVE (2) events from a joystick source (0x1000010 is SOURCE_JOYSTICK) with
        // both hat axes, 15 and 16, at zero are handled; anything else returns false so other
        // listeners can take the event.
        if (host.interceptTouch && event.getActionMasked() == 2 && (event.getSource() & 0x1000010) == 16777232 && event.getAxisValue(15) == 0.0f && event.getAxisValue(16) == 0.0f) {
            InputDevice device = event.getDevice();
            // Axis 14 is read when the device reports a range for it, otherwise axis 13; with no
            // device the range is null, so axis 13 is read.
            InputDevice.MotionRange motionRangeTryGetMotionRange2 = device != null ? device.getMotionRange(14, event.getSource()) : null;
            int i = 14;
            if (motionRangeTryGetMotionRange2 == null) {
                i = 13;
            }
            InputDevice.MotionRange motionRangeTryGetMotionRange = device != null ? device.getMotionRange(i, event.getSource()) : null;
            // The dead zone is the axis's flat value, raised to at least 0.2: a flat of 0.1 gives
            // 0.2 and a flat of 0.3 gives 0.3.
            float fMax = Math.max(motionRangeTryGetMotionRange != null ? motionRangeTryGetMotionRange.getFlat() : 0.0f, 0.2f);
            host.animationFraction = fMax;
            final float axisValue = event.getAxisValue(i);
            // At or inside the dead zone the stick counts as centred. The old wasExpanded value is
            // saved before it is cleared, and the posted callback is removed only if
            // frameCallbackPosted says one is pending.
            if (Math.abs(axisValue) <= host.animationFraction) {
                final boolean z = host.wasExpanded;
                host.wasExpanded = false;
                if (host.frameCallbackPosted) {
                    host.frameCallbackPosted = false;
                    Choreographer.getInstance().removeFrameCallback(host.frameCallback);
                }
                InputDevice.MotionRange motionRangeTryGetMotionRange3 = device != null ? device.getMotionRange(1, event.getSource()) : null;
                // The Y axis's dead zone is used to test both the X and Y axes.
                float stickFlat = Math.max(motionRangeTryGetMotionRange3 != null ? motionRangeTryGetMotionRange3.getFlat() : 0.0f, 0.2f);
                // The event goes unconsumed only when the stick was already centred and neither X
                // nor Y is past that dead zone; the event that first brings the stick back to
                // centre is still consumed.
                if (!z && !(Math.abs(event.getAxisValue(1)) > stickFlat) && !(Math.abs(event.getAxisValue(0)) > stickFlat)) {
                    return false;
                }
            } else {
                // When deflected, the raw axis value becomes dragOffset, for example -0.5 for a
                // half push. The callback is posted only on the first deflected event, and
                // lastFrameTime is stamped with System.nanoTime() at that moment.
                host.wasExpanded = true;
                host.dragOffset = axisValue;
                if (!host.frameCallbackPosted) {
                    host.frameCallbackPosted = true;
                    host.lastFrameTime = System.nanoTime();
                    Choreographer.getInstance().postFrameCallback(host.frameCallback);
                }
            }
            return true;
        }
        return false;
    }
}
