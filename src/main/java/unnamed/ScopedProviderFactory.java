/*
 * Builds a value on each get call by handing the container's factory a new ScopedRequest made from
 * the container and this owner.
 */
package unnamed;

public final class ScopedProviderFactory implements fl2 {
    public final ScopeOwner owner;
    public final ScopeContainer container;

    public ScopedProviderFactory(ScopeOwner owner, ScopeContainer container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public Object get() {
        return this.container.factory.create(new ScopedRequest(this.container, this.owner));
    }
}
