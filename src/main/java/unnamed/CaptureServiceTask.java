/*
 * Runs one of three owner actions, chosen by kind, and returns Unit so it can serve as a
 * Kotlin-style callback.
 */
package unnamed;

import com.lorvirix.CaptureService;
import kotlin.Unit;

public final class CaptureServiceTask implements Callback {
    public final int kind;
    public final SettingsOwner owner;
    public CaptureServiceTask(SettingsOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke() {
        return call();
    }

    /**
     * Owner fields are read each time call runs. Kind 1 refreshes live overlays when a capture
     * service exists and otherwise asks the state store to re-read. Kind 0 acts only once the
     * owner has started, and every other kind calls AnkiSetup.start with the owner's context,
     * callbacks, window manager and request code.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsOwner settingsOwner = this.owner;
        switch (kind) {
            case 1: {
                CaptureService captureService = settingsOwner.captureService;
                if (captureService != null) {
                    captureService.refreshLiveOverlays();
                } else {
                    settingsOwner.stateStore.startReRead(true);
                }
                return unit;
            }
            case 0: {
                if (settingsOwner.started) {
                    settingsOwner.onTranslateClicked();
                }
                return unit;
            }
            default: {
                AnkiSetup.start(settingsOwner.themedContext, settingsOwner.callbacks, settingsOwner.windowManager, settingsOwner.requestCode);
                return unit;
            }
        }
    }
}
