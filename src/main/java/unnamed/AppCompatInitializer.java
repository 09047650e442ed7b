/*
 * When handled, sets up the owner activity's delegate in a fixed order: install the view factory,
 * consume the state saved under androidx:appcompat, then call the delegate's onCreate.
 */
package unnamed;

public final class AppCompatInitializer implements ResultHandler {
    public final HostActivity owner;

    public AppCompatInitializer(HostActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void handle(HostActivity2 context) {
        HostActivity activity = this.owner;
        HostDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        ((SavedStateStore) activity.savedStateController.registry).consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
