/*
 * A single shared Visitor2 whose class initialiser registers RegisteredType with AdapterRegistry.
 * It binds the type to an ArgumentHolder at priority 2 and installs the result, so the
 * registration happens the first time the class is loaded.
 */
package unnamed;

public final class UnitSerializer implements Visitor2 {
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        AdapterRegistry.install(
                AdapterRegistry.bind(
                        RegisteredType.class,
                        AdapterRegistry.withPriority(AdapterRegistry.bind(type, new ArgumentHolder(1)), 2)
                )
        );
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
