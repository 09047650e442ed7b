/*
 * Registers, once when the class initializes, five nested bindings of RegisteredType, and exposes
 * one shared instance. At the centre is codec factory 1, and each outer binding wraps the one
 * inside it with the next order value from 2 up to 5. The accept method never returns normally: it
 * throws whether its first argument is null or not.
 */
package unnamed;

public final class NestedSerializerRegistry implements Visitor2 {

    /**
     * Touching INSTANCE initializes the class, which runs the registration below once per class
     * loader.
     */
    public static final NestedSerializerRegistry INSTANCE = new NestedSerializerRegistry();

    static {
        // Nesting depth sets the orders: the innermost binding wraps codec factory 1 and gets
        // order 2, and the outermost binding carries order 5, one level fewer than the six-level
        // registry.
        AdapterRegistry.register(
                AdapterRegistry.bind(
                        RegisteredType.class,
                        AdapterRegistry.withOrder(
                                AdapterRegistry.bind(
                                        RegisteredType.class,
                                        AdapterRegistry.withOrder(
                                                AdapterRegistry.bind(
                                                        RegisteredType.class,
                                                        AdapterRegistry.withOrder(
                                                                AdapterRegistry.bind(
                                                                        RegisteredType.class,
                                                                        AdapterRegistry.withOrder(
                                                                                AdapterRegistry.bind(
                                                                                        RegisteredType.class,
                                                                                        new CodecFactory(1)),
                                                                                2)),
                                                        3)),
                                        4)),
                        5)));
    }

    // Always throws.
    @Override
    public final void accept(Object t, Object u) {
        // With a null first argument, the second argument is cast to AcceptorTarget first, which
        // throws ClassCastException for any other type; otherwise a NullPointerException follows.
        if (t == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) u;
            throw null;
        }
        throw new ClassCastException();
    }
}
