/*
 * An ActivatableBase built from a host and callback that always reports ready.
 */
package unnamed;

public final class LinkedStore extends ActivatableBase {
    public LinkedStore(StoreOwner host, Consumer2 callback) {
        super(host, callback);
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
