/*
 * A singleton Encoder2 whose static initializer registers TaggedType with tag value 1. Its accept
 * never completes normally, for null or any other value.
 */
package unnamed;

public final class NoOpConsumer3 implements Encoder2 {
    public static final NoOpConsumer3 INSTANCE = new NoOpConsumer3();

    static {
        TagRegistry.register(TagRegistry.entry(TaggedType.class, new TagValue(1)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        if (value == null) {
            SchemaWriter schemaWriter = (SchemaWriter) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
