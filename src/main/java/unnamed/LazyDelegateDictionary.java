/*
 * Acts as an ElementDescriptor whose answers all come from another descriptor held in a LazyValue
 * built from the ey0 passed in. Every overridden method calls getDelegate and forwards its
 * arguments unchanged, so index and name checks are whatever the delegate does.
 */
package unnamed;

import java.util.List;

public final class LazyDelegateDictionary implements ElementDescriptor {
    public final LazyValue delegateLazy;

    public LazyDelegateDictionary(ey0 delegate) {
        this.delegateLazy = new LazyValue(delegate);
    }

    /**
     * Casts the LazyValue's value on each call; a value that isn't an ElementDescriptor fails here
     * with ClassCastException.
     */
    public final ElementDescriptor getDelegate() {
        return (ElementDescriptor) this.delegateLazy.getValue();
    }

    @Override
    public final String serialName() {
        return this.getDelegate().serialName();
    }

    @Override
    public final DescriptorKind kind() {
        return this.getDelegate().kind();
    }

    @Override
    public final int elementCount() {
        return this.getDelegate().elementCount();
    }

    @Override
    public final String elementName(int i) {
        return this.getDelegate().elementName(i);
    }

    @Override
    public final int elementIndex(String str) {
        return this.getDelegate().elementIndex(str);
    }

    @Override
    public final List elementAnnotations(int i) {
        return this.getDelegate().elementAnnotations(i);
    }

    @Override
    public final ElementDescriptor elementDescriptor(int i) {
        return this.getDelegate().elementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.getDelegate().isElementOptional(i);
    }
}
