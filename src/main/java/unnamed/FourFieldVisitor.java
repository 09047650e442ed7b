package unnamed;

/**
 * A singleton visitor whose static block registers with AdapterRegistry four nested bindings for
 * FourFieldRecord, numbered 1 through 4, when the class loads. Its validate never returns
 * normally.
 */
public final class FourFieldVisitor implements Visitor2 {
    public static final FourFieldVisitor INSTANCE = new FourFieldVisitor();

    static {
        AdapterRegistry.register(AdapterRegistry.bind(FourFieldRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bind(FourFieldRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bind(FourFieldRecord.class, AdapterRegistry.withNumber(AdapterRegistry.bind(FourFieldRecord.class, new ArgumentHolder(1)), 2)), 3)), 4)));
    }

    public FourFieldVisitor() {
    }

    @Override
    public final void validate(Object data, Object writer) {
        // Null data throws a NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (data == null) {
            VisitContext context = (VisitContext) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
