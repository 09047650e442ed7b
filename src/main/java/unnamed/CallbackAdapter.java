package unnamed;

import kotlin.Unit;

/**
 * Merged no-argument callbacks of a TranslationController picked by kind. Kind 1 is the no-LLM
 * dialog's "open services" button: it opens the translation services screen (the controller's
 * hide). Kind 0 is the back callback handed to the CaptureLauncher; nothing shows its work.
 */
public final class CallbackAdapter implements Supplier {
    public final TranslationController controller;
    public final int kind;

    public CallbackAdapter(TranslationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.controller.hide();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
