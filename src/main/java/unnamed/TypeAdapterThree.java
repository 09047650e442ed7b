/*
 * Loading the class registers a RepeatedRecord adapter: CodecFactory(3) is bound with
 * bindRepeated, then wrapped by index 4 and then index 5, and each wrapped layer is bound again.
 */
package unnamed;

public final class TypeAdapterThree implements Visitor2 {
    public static final TypeAdapterThree INSTANCE = new TypeAdapterThree();

    static {
        Class<RepeatedRecord> dao = RepeatedRecord.class;
        Class<RepeatedRecord> entity = RepeatedRecord.class;
        AdapterRegistry.register(AdapterRegistry.bindRepeated(RepeatedRecord.class, AdapterRegistry.wrapIndex(AdapterRegistry.bindRepeated(entity, AdapterRegistry.wrapIndex(AdapterRegistry.bindRepeated(dao, new CodecFactory(3)), 4)), 5)));
    }

    @Override
    public final void visit(Object value, Object target) {
        // Every call throws: null gives a NullPointerException from throw null, and any other
        // value gives a ClassCastException.
        if (value == null) {
            SchemaWriter connection = (SchemaWriter) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
