/*
 * Visitor whose class initializer registers a four-level chain of TagType entries with
 * AdapterRegistry, with the innermost entry holding CodecFactory(1) and the nest calls given 2, 3
 * and 4.
 */
package unnamed;

public final class ShortChainRegistrar implements Visitor2 {
    public static final ShortChainRegistrar INSTANCE = new ShortChainRegistrar();

    static {
        // All three local class references name TagType and key the inner entries.
        final Class<TagType> cls = TagType.class;
        final Class<TagType> cls2 = TagType.class;
        final Class<TagType> cls3 = TagType.class;
        AdapterRegistry.register(AdapterRegistry.entry(TagType.class, AdapterRegistry.nest(AdapterRegistry.entry(cls3, AdapterRegistry.nest(AdapterRegistry.entry(cls2, AdapterRegistry.nest(AdapterRegistry.entry(cls, new CodecFactory(1)), 2)), 3)), 4)));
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
