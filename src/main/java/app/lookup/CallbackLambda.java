package app.lookup;

import unnamed.Callback;
import unnamed.UnitValue;

/** Small callbacks merged into one class; kind 0 is the dialog's Cancel, which only closes it. */
public final class CallbackLambda implements Callback {
    public final int kind;
    public final Object target;

    public CallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
