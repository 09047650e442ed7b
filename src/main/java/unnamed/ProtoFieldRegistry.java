package unnamed;

/**
 * At class load, installs FieldSeed(1) under three ProtoField wraps, with nest depths 2 and 3
 * between them.
 */
public final class ProtoFieldRegistry implements Visitor2 {
    public static final ProtoFieldRegistry INSTANCE = new ProtoFieldRegistry();

    static {
        Class<ProtoField> fieldClass1 = ProtoField.class;
        Class<ProtoField> fieldClass2 = ProtoField.class;
        ChainRegistry.install(ChainRegistry.wrapField(ProtoField.class, ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass2, ChainRegistry.nestField(ChainRegistry.wrapField(fieldClass1, new FieldSeed(1)), 2)), 3)));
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
