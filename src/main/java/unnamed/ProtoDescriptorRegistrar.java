/*
 * Registers one adapter chain for RegisteredType with AdapterRegistry when the class loads, and
 * offers a shared visitor whose accept always ends by throwing.
 */
package unnamed;

public final class ProtoDescriptorRegistrar implements Visitor2 {
    public static final ProtoDescriptorRegistrar INSTANCE = new ProtoDescriptorRegistrar();

    static {
        Class<RegisteredType> innermostType = RegisteredType.class;
        Class<RegisteredType> secondType = RegisteredType.class;
        Class<RegisteredType> thirdType = RegisteredType.class;
        Class<RegisteredType> fourthType = RegisteredType.class;
        Class<RegisteredType> fifthType = RegisteredType.class;
        // CodecFactory(1) is bound first. Each of the five withIndex calls, numbered 2 to 6, is
        // then bound again, so six binds of RegisteredType go into a single register call.
        AdapterRegistry.register(AdapterRegistry.bind(RegisteredType.class,
                AdapterRegistry.withIndex(AdapterRegistry.bind(fifthType,
                AdapterRegistry.withIndex(AdapterRegistry.bind(fourthType,
                AdapterRegistry.withIndex(AdapterRegistry.bind(thirdType,
                AdapterRegistry.withIndex(AdapterRegistry.bind(secondType,
                AdapterRegistry.withIndex(AdapterRegistry.bind(innermostType, new CodecFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    public ProtoDescriptorRegistrar() {
    }
    
    @Override
    public final void accept(Object object, Object target) {
        // A null object reaches throw null, which raises NullPointerException, unless the cast of
        // target throws ClassCastException first. A non-null object always gets
        // ClassCastException.
        if (object == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
