package app.lookup;

import kotlin.Unit;

import unnamed.Callback;

/**
 * A dialog button action. Kind 0 is the cancel button's: ClickHandler has already removed the
 * dialog when it runs, so nothing is left to do.
 */
public final class CallbackLambda implements Callback {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
