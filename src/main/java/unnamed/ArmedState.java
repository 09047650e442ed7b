/*
 * Supplies one of two fixed strings chosen by the kind value: kind 0 yields "armed-boundary" and
 * any other kind yields "armed-self-disable". BOUNDARY and SELF_DISABLE are shared instances for
 * the two cases, and invoke returns the same value as get.
 */
package unnamed;

public final class ArmedState implements ValueSupplier {
    public static final ArmedState BOUNDARY;
    public static final ArmedState SELF_DISABLE;
    public final int kind;

    static {
        ArmedState armedState = new ArmedState(0);
        BOUNDARY = armedState;
        ArmedState armedState2 = new ArmedState(1);
        SELF_DISABLE = armedState2;
    }

    public ArmedState(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "armed-boundary";
            default:
                return "armed-self-disable";
        }
    }
}
