/*
 * A singleton visitor whose class initialization registers with AdapterRegistry three nested codec
 * bindings for ThreeFieldRecord, with ordinals 1 to 3. Its validate never completes normally.
 */
package unnamed;

public final class ThreeFieldVisitor implements Visitor2 {
    public static final ThreeFieldVisitor INSTANCE = new ThreeFieldVisitor();

    static {
        AdapterRegistry.register(AdapterRegistry.bindCodec(ThreeFieldRecord.class, AdapterRegistry.withOrdinal(AdapterRegistry.bindCodec(ThreeFieldRecord.class, AdapterRegistry.withOrdinal(AdapterRegistry.bindCodec(ThreeFieldRecord.class, new CodecFactory(1)), 2)), 3)));
    }

    public ThreeFieldVisitor() {
    }

    @Override
    public final void validate(Object data, Object writer) {
        // Null data throws NullPointerException through throw null; anything else throws
        // ClassCastException.
        if (data == null) {
            VisitContext context = (VisitContext) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
