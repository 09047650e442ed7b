/*
 * Bridges a ViewHostDelegate owner and RecordAudioPermissionActivity. requestPermission updates
 * the owner's state, parks a callback in a static field on the activity class, then launches the
 * activity on a chosen display; refreshActive refreshes whichever popup the selected display
 * source reports as active.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.ui.RecordAudioPermissionActivity;

import java.lang.ref.WeakReference;

public final class RecordAudioPermissionHelper implements PermissionGate, ResultCallback {
    public final ViewHostDelegate owner;

    /**
     * Variant 1 rejects a null owner at once via getClass; any other variant stores it unchecked.
     */
    public RecordAudioPermissionHelper(ViewHostDelegate viewHostDelegate, int variant) {
        switch (variant) {
            case 1:
                viewHostDelegate.getClass();
                this.owner = viewHostDelegate;
                return;
            default:
                this.owner = viewHostDelegate;
                return;
        }
    }

    @Override // unnamed.PermissionGate
    public void refreshActive() {
        // The modern source is used only on API level 30 and above while DisplayCompat.forceLegacy
        // is false; with no active popup nothing happens.
        PopupController2 active = (!DisplayCompat.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernDisplaySource.INSTANCE : LegacyDisplaySource.INSTANCE).active();
        if (active != null) {
            active.refresh();
        }
    }

    @Override // unnamed.ResultCallback
    public boolean onResult(String str, Transformer transformer) {
        ViewHostDelegate owner = this.owner;
        // The transformer's result, cast to PageContent, becomes the owner's callback; true is
        // returned in every case.
        owner.setCallback((PageContent) transformer.transform(owner));
        return true;
    }

    @Override // unnamed.PermissionGate
    public void requestPermission(ActionHandler2 handler) {
        this.owner.updateState(true);
        // Set before the activity is started; since the field is static, a later request
        // overwrites any earlier pending callback.
        RecordAudioPermissionActivity.pendingCallback = new SwitchCallback(16, this.owner, handler);
        WeakReference weakReference = LorviRixApplication.instance;
        Integer override = LaunchDisplays.preferredDisplayId();
        // A preferred display from LaunchDisplays takes precedence; otherwise the owner's
        // getOffset value serves as the display id.
        int displayId = override != null ? override.intValue() : this.owner.getOffset();
        Bundle bundle = ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle();
        this.owner.getContext().startActivity(new Intent(this.owner.getContext(), RecordAudioPermissionActivity.class).addFlags(268435456), bundle);
    }
}
