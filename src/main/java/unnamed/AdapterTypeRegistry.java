package unnamed;

/**
 * At class load, installs one AdapterType wrap around CodecFactory(1), with no nesting.
 */
public final class AdapterTypeRegistry implements Visitor2 {
    public static final AdapterTypeRegistry INSTANCE = new AdapterTypeRegistry();

    static {
        ChainRegistry.install(ChainRegistry.wrapAdapter(AdapterType.class, new CodecFactory(1)));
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
