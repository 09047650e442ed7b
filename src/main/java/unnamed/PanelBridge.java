package unnamed;

/**
 * The frozen review panel as its capture pill holds it: once for the pill's own callbacks and once
 * for the panel's.
 */
public final class PanelBridge {
    public final FrozenReviewPanel panel;

    public PanelBridge(FrozenReviewPanel panel) {
        this.panel = panel;
    }

    /** The value of the pill menu's source language row: the source language's name. */
    public final String primaryText() {
        return Category2.displayName(this.panel.ankiApi.sourceCategory());
    }

    /** The value of the pill menu's OCR model row: the OCR pack used for the source language, empty when none. */
    public final String secondaryText() {
        Collapsible pack = OcrModelManager.selectPack(this.panel.activity, this.panel.ankiApi.sourceCategory(), this.panel.settings);
        return pack != null ? ModelNames.idOf(pack) : "";
    }
}
