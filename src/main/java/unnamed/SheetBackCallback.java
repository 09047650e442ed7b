package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * Back callback that SheetLayout registers while attached on API 33 and later; a back gesture
 * goes to the sheet's own back handling.
 */
public final class SheetBackCallback implements OnBackInvokedCallback {
    public final SheetLayout layout;
    public final CapturePillController sheet;

    public SheetBackCallback(SheetLayout layout, CapturePillController sheet) {
        this.layout = layout;
        this.sheet = sheet;
    }

    @Override
    public final void onBackInvoked() {
        CapturePillController.onBackPressed(this.sheet);
    }
}
