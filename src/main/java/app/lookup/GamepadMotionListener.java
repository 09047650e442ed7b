/*
 * Closes the owning overlay controller when a joystick's first two axes are pushed far enough;
 * other motion passes through.
 */
package app.lookup;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class GamepadMotionListener implements View.OnGenericMotionListener {
    public final OverlayController owner;

    public GamepadMotionListener(OverlayController _owner) {
        this.owner = _owner;
    }

    @Override
    public final boolean onGenericMotion(View v, MotionEvent event) {
        cf.j("this$0", this.owner);
        // Joystick source, move action
        if ((event.getSource() & 0x1000010) == 16777232 && event.getAction() == 2) {
            float leftStickX = event.getAxisValue(0);
            float leftStickY = event.getAxisValue(1);
            // Compares the squared length with 0.25, meaning a radius above 0.5. For example,
            // x=0.4, y=0.4 gives 0.32 and dismisses, while x=0.4, y=0.2 gives 0.20 and is ignored.
            if ((leftStickY * leftStickY) + (leftStickX * leftStickX) > 0.25f) {
                this.owner.dismiss();
                return true;
            }
        }
        // Unmatched events are left unconsumed so the view handles them normally.
        return false;
    }
}
