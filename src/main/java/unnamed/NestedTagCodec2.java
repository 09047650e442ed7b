/*
 * At class load, registers an adapter binding TagType to TagTypeValue(1) with tag 2; visit always
 * throws, NullPointerException for a null value and ClassCastException for anything else.
 */
package unnamed;

public final class NestedTagCodec2 implements Visitor2 {
    public static final NestedTagCodec2 INSTANCE = new NestedTagCodec2();

    static {
        Class<TagType> type = TagType.class;
        AdapterRegistry.register(AdapterRegistry.bind(TagType.class, AdapterRegistry.withTag(AdapterRegistry.bind(type, new TagTypeValue(1)), 2)));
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
