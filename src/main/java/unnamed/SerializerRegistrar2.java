/*
 * Registers adapters with AdapterRegistry once, when the class loads, and rejects every value
 * passed to accept. Both static instances trigger that single registration.
 */
package unnamed;

public final class SerializerRegistrar2 implements Visitor2 {
    public static final SerializerRegistrar2 instance = new SerializerRegistrar2();
    public static final SerializerRegistrar2 INSTANCE = new SerializerRegistrar2();

    static {
        AdapterRegistry.register(AdapterRegistry.holderEntry(HandlerType.class, new ArgumentHolder(1)));

        // Built inside out: a ProtoField adapter over FirstAdapterFactory(1), then tagged with
        // ordinal 2 and wrapped again, then tagged with ordinal 3 and wrapped once more.
        AdapterRegistry.register(AdapterRegistry.adapt(ProtoField.class, AdapterRegistry.withOrdinal(AdapterRegistry.adapt(ProtoField.class, AdapterRegistry.withOrdinal(AdapterRegistry.adapt(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object traits, Object target) {
        // A null value fails after checking the target type; any other value is rejected
        if (traits == null) {
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
