/*
 * On class load, registers FieldTag adapters, starting from an ArgumentHolder(1) registration and
 * adding tags 2, 3, 4 and 5 in turn, then completes the registry. accept never returns normally: a
 * null value throws NullPointerException through throw null, and any other value throws
 * ClassCastException.
 */
package unnamed;

public final class TypeRegistrar implements Visitor2 {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        AdapterRegistry.complete(AdapterRegistry.register(FieldTag.class, AdapterRegistry.withTag(AdapterRegistry.register(FieldTag.class, AdapterRegistry.withTag(AdapterRegistry.register(FieldTag.class, AdapterRegistry.withTag(AdapterRegistry.register(FieldTag.class, AdapterRegistry.withTag(AdapterRegistry.register(FieldTag.class, new ArgumentHolder(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object receiver) {
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) receiver;
            throw null;
        }
        throw new ClassCastException();
    }
}
