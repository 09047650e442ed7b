/*
 * Returns a new ProviderResult chosen by the kind fixed at construction: rw0(true) for kind 0, and
 * a PooledClearer for any other value.
 */
package unnamed;

public final class AdapterFactory implements ProviderInterface {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ProviderResult forClass(Class cls) {
        switch (this.kind) {
            case 0:
                return new rw0(true);
            default:
                return new PooledClearer();
        }
    }
}
