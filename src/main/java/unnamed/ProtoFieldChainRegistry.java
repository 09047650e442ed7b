package unnamed;

/**
 * At class load, installs one chain. FieldSeed(1) is wrapped as ProtoField, then nested at depths
 * 2 through 7 with a wrap after each. The result has seven wrap layers and six nest layers.
 */
public final class ProtoFieldChainRegistry implements Visitor2 {
    public static final ProtoFieldChainRegistry INSTANCE = new ProtoFieldChainRegistry();

    static {
        Class<ProtoField> fieldClass1 = ProtoField.class;
        Class<ProtoField> fieldClass2 = ProtoField.class;
        Class<ProtoField> fieldClass3 = ProtoField.class;
        Class<ProtoField> fieldClass4 = ProtoField.class;
        Class<ProtoField> fieldClass5 = ProtoField.class;
        Class<ProtoField> fieldClass6 = ProtoField.class;
        ChainRegistry.install(ChainRegistry.wrapField(ProtoField.class,
                ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass6,
                ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass5,
                ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass4, ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass3, ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass2, ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass1, new FieldSeed(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void visit(Object obj, Object obj2) {
        if (obj == null) {
            Acceptor acceptor = (Acceptor) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
