package unnamed;

public final class RecordEntryValidator implements Visitor2 {
    public static final RecordEntryValidator INSTANCE = new RecordEntryValidator();

    static {
        Class<RecordType> innerClass = RecordType.class;
        // Loading this class registers a RecordType codec nested two deep: the factory at level 1,
        // wrapped at level 2.
        AdapterRegistry.register(AdapterRegistry.wrapRecord(RecordType.class, AdapterRegistry.nestRecord(
                AdapterRegistry.wrapRecord(innerClass, new CodecFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj1, Object obj) {
        // Never succeeds: a null value fails after the target cast, anything else is rejected.
        if (obj1 == null) {
            AcceptorTarget builder = (AcceptorTarget) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
