/*
 * Visitor whose class initializer registers a three-level chain of TagType entries with
 * AdapterRegistry, with the innermost entry holding CodecFactory(1) and the nest calls given 2 and
 * 3.
 */
package unnamed;

public final class MinimalChainRegistrar implements Visitor2 {
    public static final MinimalChainRegistrar INSTANCE = new MinimalChainRegistrar();

    static {
        // Both local class references name TagType and key the two inner entries.
        final Class<TagType> cls = TagType.class;
        final Class<TagType> cls2 = TagType.class;
        AdapterRegistry.register(AdapterRegistry.entry(TagType.class, AdapterRegistry.nest(AdapterRegistry.entry(cls2, AdapterRegistry.nest(AdapterRegistry.entry(cls, new CodecFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Only reachable with a null value; always throws.
        if (obj == null) {
            VisitorContext context = (VisitorContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
