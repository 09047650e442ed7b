package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

public final class ControllerSettingsBridge implements PanelPostureStore, OverlayModeStore {
    public final ImageImportController controller;

    public ControllerSettingsBridge(ImageImportController imageImportController) {
        this.controller = imageImportController;
    }

    @Override
    public float getPanelPosture() {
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
        ImageImportController imageImportController = this.controller;
        imageImportController.updateButtons();
        imageImportController.viewModel.redraw();
        return true;
    }

    @Override
    public void onReset() {
        ImageImportController imageImportController = this.controller;
        imageImportController.updateButtons();
        ImageImportSession imageImportSession = imageImportController.viewModel;
        imageImportSession.container.post(new RedrawRunnable(imageImportSession, 1));
    }

    @Override
    public List<OverlayDisplayMode> getAvailableModes() {
        Map map = LanguageProfiles.profiles;
        ReadingType readingType = LanguageProfiles.getProfile(this.controller.prefsStore.getSourceLanguage()).readingType;
        OverlayDisplayMode.Companion.getClass();
        return CollectionUtils.plus(HyMt2ModelSupport.resolveRequestedTypes(CaptureSource.IMPORT, readingType), OverlayDisplayMode.NONE);
    }

    @Override
    public void setOverlayMode(OverlayDisplayMode mode) {
        mode.getClass();
        AnkiDeckApi ankiDeckApi = this.controller.prefsStore;
        if (mode == OverlayDisplayMode.NONE) {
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
    public OverlayDisplayMode getOverlayMode() {
        AnkiDeckApi ankiDeckApi = this.controller.prefsStore;
        if (!ankiDeckApi.prefs.getBoolean("import_boxes_enabled", true)) {
            return OverlayDisplayMode.NONE;
        }
        return ankiDeckApi.getOverlayModeFor(CaptureSource.IMPORT);
    }
}
