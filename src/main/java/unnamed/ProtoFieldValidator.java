/*
 * Singleton visitor whose visit and check both end in a throw on every input. Its two static
 * blocks register adapter chains for ProtoField when the class initializes. The first chain
 * alternates messageField and repeated wrappers, five message levels deep around
 * FirstAdapterFactory(1), numbering the repeated levels 2 to 5 outward. The second nests
 * beginFirstAdapter and numberFirstAdapter four levels deep around the same seed, numbered 2 to 4.
 */
package unnamed;

public final class ProtoFieldValidator implements Visitor2 {
    public static final ProtoFieldValidator INSTANCE;
    @Override
    public final void visit(Object value, Object context) {
        // A null value casts context to AcceptorTarget before throwing, so a wrong context type
        // gives ClassCastException; non-null values throw ClassCastException at once.
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
    static {
        // INSTANCE is set before either registration, since static blocks run in source order.
        INSTANCE = new ProtoFieldValidator();
        AdapterRegistry.register(
            AdapterRegistry.messageField(
                ProtoField.class,
                AdapterRegistry.repeated(
                    AdapterRegistry.messageField(
                        ProtoField.class,
                        AdapterRegistry.repeated(
                            AdapterRegistry.messageField(
                                ProtoField.class,
                                AdapterRegistry.repeated(
                                    AdapterRegistry.messageField(
                                        ProtoField.class,
                                        AdapterRegistry.repeated(
                                            AdapterRegistry.messageField(
                                                ProtoField.class,
                                                new FirstAdapterFactory(1)
                                            ), 2
                                        )
                                    ), 3
                                )
                            ), 4
                        )
                    ), 5
                )
            )
        );
    }

    static {
        AdapterRegistry.register(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, AdapterRegistry.numberFirstAdapter(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, AdapterRegistry.numberFirstAdapter(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, AdapterRegistry.numberFirstAdapter(
                AdapterRegistry.beginFirstAdapter(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)), 4)));
    }

    public final void check(Object target, Object visitor) {
        // Same outcome as visit: no input returns normally.
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
