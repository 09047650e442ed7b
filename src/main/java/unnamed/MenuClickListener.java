package unnamed;

import android.view.View;

/**
 * Click listeners of the floating icon menu's buttons, each handing the click to the menu's
 * callback: case 0 the capture button, case 1 the live button, case 2 the record-audio button.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final FloatingIconMenu menu;
    public final int caseId;

    public MenuClickListener(FloatingIconMenu menu, int caseId) {
        this.menu = menu;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        Callback callback;
        switch (this.caseId) {
            case 0:
                callback = this.menu.onCaptureRegion;
                break;
            case 1:
                callback = this.menu.onToggleLive;
                break;
            default:
                callback = this.menu.onRecordAudio;
                break;
        }
        if (callback != null) {
            callback.invoke();
        }
    }
}
