/*
 * Adapts a ViewerScreen to the panel-posture and overlay-mode store interfaces, keeping both
 * settings in the SharedPreferences of the controller's prefsStore. Box and reset events become
 * button updates and view-model redraws. Overlay mode is kept as an enabled flag plus a mode name.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

public final class ControllerSettingsBridge implements PanelPostureStore, OverlayModeStore {
    public final ViewerScreen controller;

    public ControllerSettingsBridge(ViewerScreen imageImportController) {
        this.controller = imageImportController;
    }

    @Override
    public float getPanelPosture() {
        // Returns 0 until a posture has been saved.
        return this.controller.prefsStore.prefs.getFloat("import_panel_posture", 0.0f);
    }

    @Override
    public void setPanelPosture(float posture) {
        SharedPreferences.Editor editorEdit = this.controller.prefsStore.prefs.edit();
        editorEdit.putFloat("import_panel_posture", posture);
        editorEdit.apply();
    }

    @Override
    public void onBoxTapped(OneShotOverlayData box) {
        box.getClass();
        this.controller.viewModel.redraw();
    }

    @Override
    public boolean onBoxLongPressed(OneShotOverlayData box) {
        box.getClass();
        ViewerScreen imageImportController = this.controller;
        imageImportController.updateButtons();
        imageImportController.viewModel.redraw();
        return true;
    }

    @Override
    public void onReset() {
        ViewerScreen imageImportController = this.controller;
        imageImportController.updateButtons();
        ImageImportSession imageImportSession = imageImportController.viewModel;
        // The redraw is posted to the container's queue, so it runs after this call returns
        // instead of inline as in the tap handlers.
        imageImportSession.container.post(new RedrawRunnable(imageImportSession, 1));
    }

    @Override
    public List<OverlayMode> getAvailableModes() {
        Map map = LanguageProfiles.profiles;
        ReadingType readingType = LanguageProfiles.getProfile(this.controller.prefsStore.getSourceLanguage()).readingType;
        OverlayMode.Companion.getClass();
        // NONE is appended after the modes for the source language's reading type, so it is always
        // the last entry.
        return CollectionUtils.plus(OverlayModes.resolveRequestedTypes(OverlayMode.IMPORT, readingType), OverlayMode.NONE);
    }

    @Override
    public void setOverlayMode(OverlayMode mode) {
        mode.getClass();
        AnkiDeckApi ankiDeckApi = this.controller.prefsStore;
        // NONE only clears the enabled flag; the stored mode name is left as it was and is ignored
        // while the flag is false.
        if (mode == OverlayMode.NONE) {
            SharedPrefsUtils.putBoolean(ankiDeckApi.prefs, "import_boxes_enabled", false);
            return;
        }
        SharedPreferences.Editor editorEdit = ankiDeckApi.prefs.edit();
        editorEdit.putBoolean("import_boxes_enabled", true);
        editorEdit.apply();
        ankiDeckApi.getClass();
        SharedPreferences.Editor editorEdit2 = ankiDeckApi.prefs.edit();
        editorEdit2.putString("import_overlay_mode", mode.name());
        editorEdit2.apply();
    }

    @Override
    public OverlayMode getOverlayMode() {
        AnkiDeckApi ankiDeckApi = this.controller.prefsStore;
        // The flag defaults to true, so when it was never written the stored or default mode for
        // IMPORT is reported instead of NONE.
        if (!ankiDeckApi.prefs.getBoolean("import_boxes_enabled", true)) {
            return OverlayMode.NONE;
        }
        return ankiDeckApi.getOverlayModeFor(OverlayMode.IMPORT);
    }
}
