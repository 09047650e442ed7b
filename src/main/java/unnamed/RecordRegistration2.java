/*
 * Singleton whose class initializer registers one RecordType descriptor with DescriptorChain,
 * built by wrapping RecordReaderFactory(1) in tagRecord and nextRecord four times, with nextRecord
 * given 2, 3 and 4 from the inside out.
 */
package unnamed;

public final class RecordRegistration2 implements Visitor2 {
    public static final RecordRegistration2 INSTANCE;

    static {
        RecordRegistration2 recordRegistration2 = new RecordRegistration2();
        INSTANCE = recordRegistration2;
        DescriptorChain.register(DescriptorChain.tagRecord(RecordType.class,
                DescriptorChain.nextRecord(DescriptorChain.tagRecord(RecordType.class,
                DescriptorChain.nextRecord(DescriptorChain.tagRecord(RecordType.class,
                DescriptorChain.nextRecord(DescriptorChain.tagRecord(RecordType.class,
                new RecordReaderFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void visit(Object value, Object queue) {
        // visit never returns: a null value casts queue to AcceptorTarget and throws
        // NullPointerException, and any other value throws ClassCastException.
        if (value == null) {
            AcceptorTarget target = (AcceptorTarget) queue;
            throw null;
        }
        throw new ClassCastException();
    }
}
