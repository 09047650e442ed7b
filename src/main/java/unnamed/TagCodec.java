/*
 * At class load, registers MarkerType bound to MarkerTypeValue(1); visit always throws,
 * NullPointerException for a null value and ClassCastException for anything else.
 */
package unnamed;

public final class TagCodec implements Visitor2 {
    public static final TagCodec INSTANCE = new TagCodec();

    static {
        AdapterRegistry.register(AdapterRegistry.bindType(MarkerType.class, new MarkerTypeValue(1)));
    }

    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            VisitorContext visitorContext = (VisitorContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
