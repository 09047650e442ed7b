package unnamed;

import com.lorvirix.model.TranslationResult;

import kotlin.Unit;

/**
 * An action bound to the capture sheet and one value; kind picks the body. Kind 6 opens the
 * editor of the shown result's original text, and does nothing while no result is shown.
 */
public final class BoundAction implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        CapturePillController controller = (CapturePillController) this.first;
        SourceEditor editor = (SourceEditor) this.second;
        TranslationResult result = controller.currentResult;
        if (result != null) {
            editor.open(controller.sourceEditPanel, controller.sourceEditText, result.getOriginalText());
        }
        return Unit.INSTANCE;
    }
}
