package unnamed;

public final class TypeRegistrationHolder implements Visitor2 {
    public static final TypeRegistrationHolder INSTANCE = new TypeRegistrationHolder();

    static {
        Class<RegisteredType> registeredClass = RegisteredType.class;
        AdapterRegistry.register(AdapterRegistry.bind(RegisteredType.class, AdapterRegistry.withOption(AdapterRegistry.bind(registeredClass, new ArgumentHolder(1)), 2)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object arg, Object visitor) {
        // A null argument fails once the visitor type is checked; any other argument is rejected.
        if (arg == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
