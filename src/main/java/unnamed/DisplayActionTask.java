/*
 * Applies one of four actions to a popup controller for one display, picked by the action code,
 * and always returns the unit value tp3.a. Code 0 handles the display by id, code 1 opens the
 * popup for the display, and code 2 dismisses it by id. Any other code adds a region. Every code
 * except 2 first calls ensureReady(true).
 */
package unnamed;

import android.view.Display;

public final class DisplayActionTask implements Supplier {
    public final int action;
    public final Display display;
    public final PopupController2 controller;

    public DisplayActionTask(PopupController2 popupController2, Display display, int i) {
        this.action = i;
        this.controller = popupController2;
        this.display = display;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return execute();
    }

    public final Object execute() {
        int id = this.action;
        tp3 unit = tp3.a;
        Display display = this.display;
        PopupController2 popupController2 = this.controller;
        switch (id) {
            case 0:
                popupController2.ensureReady(true);
                PopupController2.handleDisplay(popupController2, display.getDisplayId());
                return unit;
            case 1:
                popupController2.ensureReady(true);
                popupController2.openFor(display);
                return unit;
            case 2:
                popupController2.dismissOn(display.getDisplayId());
                return unit;
            default:
                popupController2.ensureReady(true);
                // When a region editor is present, the display is handed to it directly. Otherwise
                // an add-custom-region action is sent with only the display id.
                if (popupController2.hasRegionEditor()) {
                    popupController2.regionEditor.addRegion(display);
                } else {
                    popupController2.sendAction("com.lorvirix.ACTION_ADD_CUSTOM_REGION", display.getDisplayId());
                }
                return unit;
        }
    }
}
