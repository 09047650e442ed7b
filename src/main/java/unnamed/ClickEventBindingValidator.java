/*
 * Supplies a single Visitor2 instance that is tied to ClickEvent. When the class loads, it submits
 * a nested spec to ForkjoinScheduler. Its visit never returns normally.
 */
package unnamed;

public final class ClickEventBindingValidator implements Visitor2 {
    public static final ClickEventBindingValidator INSTANCE = new ClickEventBindingValidator();

    static {
        // The spec is built from the inside out: FieldSpecB(1) is attached to ClickEvent.class,
        // then retagged with 2, and this attach-and-retag step repeats through tag 5 before the
        // final attach.
        ForkjoinScheduler.submit(
        ForkjoinScheduler.attachClickEvent(ClickEvent.class, ForkjoinScheduler.retagClickEvent(ForkjoinScheduler.attachClickEvent(ClickEvent.class, ForkjoinScheduler.retagClickEvent(ForkjoinScheduler.attachClickEvent(ClickEvent.class, ForkjoinScheduler.retagClickEvent(ForkjoinScheduler.attachClickEvent(ClickEvent.class, ForkjoinScheduler.retagClickEvent(ForkjoinScheduler.attachClickEvent(ClickEvent.class, new FieldSpecB(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void visit(Object value, Object instance) {
        // A null value casts the instance to ByteWriter and then throws NullPointerException. A
        // non-ByteWriter instance fails earlier with ClassCastException, and any non-null value
        // throws ClassCastException.
        if (value == null) {
            ByteWriter writer = (ByteWriter) instance;
            throw null;
        }
        throw new ClassCastException();
    }
}
