/*
 * Registers adapter and schema bindings for ClickEvent when the class is first initialized.
 * INSTANCE is created first, then the two static blocks run in source order. Neither interface
 * method returns normally.
 */
package unnamed;

public final class ClickEventRegistrar implements Visitor2, Encoder2 {

    public static final ClickEventRegistrar INSTANCE = new ClickEventRegistrar();

    static {
        // Evaluated inside out: ArgumentHolderB(1) is attached to ClickEvent and given index 2,
        // attached again and given index 3, then attached a third time and passed to finish.
        AdapterRegistry.finish(AdapterRegistry.attach(
                ClickEvent.class,
                AdapterRegistry.withIndex(AdapterRegistry.attach(
                        ClickEvent.class,
                        AdapterRegistry.withIndex(AdapterRegistry.attach(
                                ClickEvent.class,
                                new ArgumentHolderB(1)), 2)), 3)));
    }

    @Override
    public void visit(Object obj, Object obj2) {
        // The cast of obj2 runs first, so an obj2 that is not an AcceptorTarget fails there; a
        // null obj then throws NullPointerException through throw null, and any other obj throws
        // ClassCastException.
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Registers the encoding schema for {@link ClickEvent}.
     */
    static {
        ClassRegistry.register(
            ClassRegistry.bindPolymorphicClass(
                ClickEvent.class,
                ClassRegistry.withOrdinal(
                    ClassRegistry.bindPolymorphicClass(ClickEvent.class, new FieldSpec(1)),
                    2)));
    }

    @Override
    public void bind(Object value, Object context) {
        // This follows the same pattern as visit: context is cast to SchemaWriter when value is
        // null, then an exception is thrown either way.
        if (value == null) {
            SchemaWriter self = (SchemaWriter) context;
            throw null;
        }

        throw new ClassCastException();
    }
}
