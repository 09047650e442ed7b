/*
 * Registers, once during class initialization, a binding for NestedField built four levels deep.
 * At the innermost level an ArgumentHolder(1) is bound, and each outer bindWith wraps the previous
 * binding in a chain call with index 2, 3 and then 4.
 */
package unnamed;

public final class ClassRegistrarThree implements Visitor2 {
    public static final ClassRegistrarThree INSTANCE = new ClassRegistrarThree();

    static {
        AdapterRegistry.register(AdapterRegistry.bindWith(NestedField.class, AdapterRegistry.chain(AdapterRegistry.bindWith(NestedField.class, AdapterRegistry.chain(AdapterRegistry.bindWith(NestedField.class, AdapterRegistry.chain(AdapterRegistry.bindWith(NestedField.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void visit(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
