/*
 * A singleton visitor whose class initialization registers an adapter factory for ProtoField. Its
 * accept method never returns normally: it throws NullPointerException or ClassCastException.
 */
package unnamed;

public final class TypeAdapterRegistrar implements Visitor2 {
    public static final TypeAdapterRegistrar INSTANCE = new TypeAdapterRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.entry(ProtoField.class, new FirstAdapterFactory(1)));
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            // The target is cast before throw null, so for a null value a target that is not an
            // AcceptorTarget gives ClassCastException rather than NullPointerException.
            AcceptorTarget acceptor = (AcceptorTarget) target;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
