/*
 * Tells the host's GamepadNavigator which views are shown: a bound view is marked shown and an
 * update with visible false marks it hidden.
 */
package unnamed;

import android.view.View;

public final class ViewVisibilityListener implements ViewStateListener {
    public final CapturePillController host;

    public ViewVisibilityListener(CapturePillController host) {
        this.host = host;
    }

    @Override
    public void onViewUpdated(boolean visible, ViewFactory factory, View view) {
        // getClass() rejects a null factory or view with NullPointerException.
        factory.getClass();
        view.getClass();
        if (!visible) {
            // Read per call; a null navigator skips the update, and visible true does nothing.
            GamepadNavigator controller = host.gamepadNavigator;
            if (controller != null) {
                controller.setViewShown(view, false);
            }
        }
    }

    @Override
    public void onViewBound(ViewFactory factory, View view) {
        factory.getClass();
        view.getClass();
        GamepadNavigator controller = host.gamepadNavigator;
        if (controller != null) {
            controller.setViewShown(view, true);
        }
    }
}
