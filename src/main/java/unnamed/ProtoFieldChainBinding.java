/*
 * Registers a three-level ProtoField adapter chain with AdapterRegistry during class
 * initialization, starting from FirstAdapterFactory(1) and nesting with levels 2 and 3. invoke
 * always throws: NullPointerException for a null visitor, ClassCastException otherwise.
 */
package unnamed;

public final class ProtoFieldChainBinding implements Visitor2 {
    public static final ProtoFieldChainBinding INSTANCE = new ProtoFieldChainBinding();

    @Override
    public final void invoke(Object visitor, Object acceptor) {
        if (visitor == null) {
            AcceptorTarget target = (AcceptorTarget) acceptor;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtoField> cls = ProtoField.class;
        Class<ProtoField> cls1 = ProtoField.class;
        AdapterRegistry.register(AdapterRegistry.wrapProtoField(ProtoField.class,
                AdapterRegistry.nestProtoField(AdapterRegistry.wrapProtoField(cls1,
                AdapterRegistry.nestProtoField(AdapterRegistry.wrapProtoField(cls, new FirstAdapterFactory(1)), 2)), 3)));
    }
}
