/*
 * Singleton whose static initializer registers a nested conversion chain for EncodedRecord when
 * the class loads.
 */
package unnamed;

public final class RecordEncoder implements Visitor2 {

    public static final RecordEncoder INSTANCE = new RecordEncoder();
    
    static {
        // Built inside out: TagCodec(1) is bound to EncodedRecord, nested under tag 2, bound
        // again, nested under tag 3, then bound once more.
        Conversions.register(Conversions.bindClass(EncodedRecord.class, Conversions.nestTag(Conversions.bindClass(EncodedRecord.class, Conversions.nestTag(Conversions.bindClass(EncodedRecord.class, new TagCodec(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object writer) {
        if (value == null) {
            AcceptorTarget objectEncoderContext = (AcceptorTarget) writer;
            throw null;
        }
        throw new ClassCastException();
    }
}
