package unnamed;

public final class ProtoFieldValidator implements Visitor2 {
    public static final ProtoFieldValidator INSTANCE;
    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
    static {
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
}
