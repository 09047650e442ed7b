package unnamed;

public final class AppBusyReference extends BoundFunctionReference implements Producer {

    public final int variant;

    public AppBusyReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        return produce();
    }

    public final Object produce() {
        // Both branches return YomitanAutoUpdater.isAppBusy2(), so variant does not change the
        // result.
        if (this.variant != 0) {
            return YomitanAutoUpdater.isAppBusy2();
        }

        return YomitanAutoUpdater.isAppBusy2();
    }

}
