package unnamed;

import kotlin.Unit;

/**
 * The capture controller's default no-argument functions, picked by kind: kind 1 gives no
 * screenshot path (null), kind 4 is the cancel action that has nothing to cancel.
 */
public final class DefaultProvider implements ProviderLambda {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
