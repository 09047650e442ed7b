/*
 * Supplies a single Visitor2 instance that is tied to EntryType. When the class loads, it submits
 * an attached and retagged spec to ForkjoinScheduler. Its visit always throws.
 */
package unnamed;

public final class EntryBindingValidator implements Visitor2 {
    public static final EntryBindingValidator INSTANCE = new EntryBindingValidator();

    static {
        // ArgumentHolder(1) is attached to EntryType.class, retagged with 2, and attached once
        // more.
        ForkjoinScheduler.submit(
        ForkjoinScheduler.attachEntryType(EntryType.class, ForkjoinScheduler.retagEntryType(ForkjoinScheduler.attachEntryType(EntryType.class, new ArgumentHolder(1)), 2)));
    }

    @Override
    public final void visit(Object value, Object instance) {
        if (value == null) {
            ByteWriter writer = (ByteWriter) instance;
            throw null;
        }
        throw new ClassCastException();
    }
}
