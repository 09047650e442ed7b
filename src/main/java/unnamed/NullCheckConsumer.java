/*
 * Singleton Visitor2 whose class initialization registers an adapter for RegisteredValue.
 */
package unnamed;

public final class NullCheckConsumer implements Visitor2 {
    public static final NullCheckConsumer INSTANCE = new NullCheckConsumer();

    static {
        AdapterRegistry.register(AdapterRegistry.createAdapter(RegisteredValue.class, new ArgumentHolder(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept never returns: a null obj ends in a NullPointerException from throw null, and
        // anything else ends in a ClassCastException.
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
