/*
 * Registers a ProtoField adapter with AdapterRegistry when the class loads; visit throws a
 * NullPointerException for a null first argument and a ClassCastException otherwise.
 */
package unnamed;

public final class ProtoFieldRegistrar implements Visitor2 {

    public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

    static {
        AdapterRegistry.register(AdapterRegistry.attach(ProtoField.class, AdapterRegistry.withArity(AdapterRegistry.attach(ProtoField.class, new FirstAdapterFactory(1)), 2)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
