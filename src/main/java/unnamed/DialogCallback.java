package unnamed;

import kotlin.Unit;

/**
 * Merged no-argument callbacks over a ResultDelegate, by kind. Kind 23 is the "open services"
 * button of the result screen's no-LLM dialog: the delegate's hide opens the translation services
 * screen.
 */
public final class DialogCallback implements Supplier {
    public final int kind;
    public final ResultDelegate delegate;

    public DialogCallback(int kind, ResultDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        this.delegate.hide();
        return Unit.INSTANCE;
    }
}
