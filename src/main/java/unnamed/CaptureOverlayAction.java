/*
 * Acts on a collapsible text value from a review panel, chosen by provenanceType: 0 opens the
 * overlay settings screen for the text and then runs the panel's finish callback, and any other
 * value shows a translation through the panel's overlay controller, both using the provenance's
 * source language id and the panel's settings.
 */
package unnamed;

import com.lorvirix.model.OcrProvenance;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;

public final class CaptureOverlayAction implements gy0 {
    public final OcrProvenance provenance;
    public final int provenanceType;

    public final FrozenReviewPanel panel;

    public CaptureOverlayAction(FrozenReviewPanel frozenReviewPanel, OcrProvenance ocrProvenance, int i) {
        this.provenanceType = i;
        this.panel = frozenReviewPanel;
        this.provenance = ocrProvenance;
    }

    @Override
    public final Object c(Object value) {
        switch (provenanceType) {
            case 0:
                Collapsible bodyState = (Collapsible) value;
                int costBefore = CaptureOverlaySettingsActivity.stableFlags;
                panel.activity.startActivity(CaptureLifecycleHelper.createOverlaySettingsIntent(panel.activity, provenance.getSourceLangId(), CollapsibleText.text(bodyState), panel.settings));
                panel.onFinish.a();
                return tp3.a;
            default:
                Collapsible collapsible = (Collapsible) value;
                panel.overlayController.showTranslation(provenance.getSourceLangId(), CollapsibleText.text(collapsible), panel.settings);
                return tp3.a;
        }
    }
}
