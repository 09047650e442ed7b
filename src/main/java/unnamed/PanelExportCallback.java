package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument callbacks over a translation result panel, by kind. Kind 1 runs once the
 * panel's result was sent to Anki; the send shows its own result, so nothing is left to do here.
 */
public final class PanelExportCallback implements Function0 {
    public final int kind;
    public final TranslationResultPanel panel;

    public PanelExportCallback(int kind, TranslationResultPanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
