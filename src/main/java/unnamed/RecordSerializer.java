/*
 * Singleton Visitor2 whose write always throws; loading the class registers a three-level
 * EncodedRecord description with AdapterRegistry.
 */
package unnamed;

public final class RecordSerializer implements Visitor2
{
    public static final RecordSerializer INSTANCE = new RecordSerializer();

    // Never writes anything: a null value fails with NullPointerException,
    // any other value with ClassCastException.
    @Override
    public final void write(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static
    {
        // The innermost description wraps CodecFactory(1), and each enclosing level is numbered, 2
        // and then 3, before the outermost EncodedRecord description is registered.
        CodecFactory factory = new CodecFactory(1);
        AdapterRegistry.register(AdapterRegistry.describe(EncodedRecord.class, AdapterRegistry.numbered(AdapterRegistry.describe(EncodedRecord.class, AdapterRegistry.numbered(AdapterRegistry.describe(EncodedRecord.class, factory), 2)), 3)));
    }
}
