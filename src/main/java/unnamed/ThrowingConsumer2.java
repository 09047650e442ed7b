/*
 * A shared Visitor2 whose accept always throws. The class first registers a chain of adapter
 * bindings for TargetType at load time.
 */
package unnamed;

public final class ThrowingConsumer2 implements Visitor2 {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        final Class<TargetType> first = TargetType.class;
        final Class<TargetType> second = TargetType.class;
        // The three binds are nested with levels 2 and 3 around a CodecFactory, and finish
        // completes the registration.
        AdapterRegistry.finish(AdapterRegistry.bind(TargetType.class,
                AdapterRegistry.nest(AdapterRegistry.bind(second,
                        AdapterRegistry.nest(AdapterRegistry.bind(first, new CodecFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Throwing null raises a NullPointerException in Java; any non-null first argument gets a
        // ClassCastException instead.
        if (o == null) {
            final AcceptorTarget acceptorTarget = (AcceptorTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
