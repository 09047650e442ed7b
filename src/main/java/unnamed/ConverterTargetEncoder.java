/*
 * Shared visitor and value encoder for converter targets. The two static blocks run in textual
 * order, after INSTANCE is built: the first registers a ConverterTargetA binder with
 * AdapterRegistry, the second a three-level ConverterTarget binder with ClassRegistry. Both accept
 * and encode always throw.
 */
package unnamed;

public final class ConverterTargetEncoder implements Visitor2, ValueEncoder {
    public static final ConverterTargetEncoder INSTANCE = new ConverterTargetEncoder();

    static {
        Class<ConverterTargetA> targetClass = ConverterTargetA.class;
        ConverterArgA inner = new ConverterArgA(1);
        // The inner class entry, holding a ConverterArgA, is repeated with count 2 and then
        // wrapped in an outer entry for the same class.
        Binder binder = AdapterRegistry.classEntry(
                ConverterTargetA.class,
                AdapterRegistry.repeated(
                        AdapterRegistry.classEntry(targetClass, inner),
                        2
                )
        );
        AdapterRegistry.register(binder);
    }

    @Override
    public final void accept(Object accumulator, Object data) {
        if (accumulator == null) {
            VisitorContext visitorContext = (VisitorContext) data;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The innermost field holds a ConverterTargetBinder; each outer field wraps the level
        // below it with tag 2, then tag 3.
        ClassRegistry.register(ClassRegistry.field(ConverterTarget.class, ClassRegistry.withTag(ClassRegistry.field(ConverterTarget.class, ClassRegistry.withTag(ClassRegistry.field(ConverterTarget.class, new ConverterTargetBinder(1)), 2)), 3)));
    }

    public ConverterTargetEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoder) {
        // A null value throws NullPointerException through throw null; anything else throws
        // ClassCastException.
        if (value == null) {
            SchemaWriter writer = (SchemaWriter) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
