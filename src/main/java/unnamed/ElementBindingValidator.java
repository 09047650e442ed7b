/*
 * Supplies a single Visitor2 instance that is tied to ConverterTargetA. When the class loads, it
 * submits a nested spec to ForkjoinScheduler. Every call to visit ends by throwing.
 */
package unnamed;

public final class ElementBindingValidator implements Visitor2 {
    public static final ElementBindingValidator INSTANCE = new ElementBindingValidator();

    static {
        // ConverterArgA(1) is attached to ConverterTargetA.class and retagged with 2. That result
        // is attached again and retagged with 3, then attached a final time before it is
        // submitted.
        ForkjoinScheduler.submit(
                ForkjoinScheduler.attachConverterTarget(ConverterTargetA.class,
                        ForkjoinScheduler.retagConverterTarget(
                                ForkjoinScheduler.attachConverterTarget(ConverterTargetA.class,
                                        ForkjoinScheduler.retagConverterTarget(
                                                ForkjoinScheduler.attachConverterTarget(ConverterTargetA.class, new ConverterArgA(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void visit(Object value, Object instance) {
        // A null value casts the instance to ByteWriter and then throws NullPointerException, and
        // any non-null value throws ClassCastException.
        if (value == null) {
            ByteWriter writer = (ByteWriter) instance;
            throw null;
        }
        throw new ClassCastException();
    }
}
