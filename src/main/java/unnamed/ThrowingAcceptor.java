package unnamed;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
public final class ThrowingAcceptor implements Visitor2 {
    public static final ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    // Always fails: a null value ends in a NullPointerException, anything else in a ClassCastException
    @Override
    public final void accept(Object obj, Object acceptorTarget) {
        if (obj == null) {
            // The cast runs before the throw, so a null value with a non-AcceptorTarget second
            // argument fails with ClassCastException, not NullPointerException.
            AcceptorTarget target = (AcceptorTarget) acceptorTarget;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Builds the nested registration chain for RegisteredType and seals it
        AdapterRegistry.seal(AdapterRegistry.register(RegisteredType.class,
                AdapterRegistry.withOrdinal(AdapterRegistry.register(RegisteredType.class,
                        AdapterRegistry.withOrdinal(AdapterRegistry.register(RegisteredType.class,
                                AdapterRegistry.withOrdinal(AdapterRegistry.register(RegisteredType.class,
                                        AdapterRegistry.withOrdinal(AdapterRegistry.register(RegisteredType.class,
                                                new CodecFactory(1)), 2)), 3)), 4)), 5)));
    }
}
