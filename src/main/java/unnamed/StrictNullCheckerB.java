/*
 * Singleton Visitor2 that registers a three-level ConverterTargetA mapping with AdapterRegistry
 * when the class initializes; its check method never completes normally.
 */
package unnamed;

public final class StrictNullCheckerB implements Visitor2 {

    public static final StrictNullCheckerB INSTANCE = new StrictNullCheckerB();

    static {
        Class<ConverterTargetA> cls = ConverterTargetA.class;
        // Built from the inside out: ConverterArgA(1) is mapped to ConverterTargetA, limited with
        // 2, mapped again, limited with 3, and mapped once more before registration.
        AdapterRegistry.register(
                AdapterRegistry.mapping(ConverterTargetA.class,
                        AdapterRegistry.limit(AdapterRegistry.mapping(cls,
                                AdapterRegistry.limit(AdapterRegistry.mapping(cls, new ConverterArgA(1)), 2)), 3)));
    }

    // Every path throws: no value of the expected type can reach here.
    @Override
    public final void check(Object value, Object target) {
        // Null yields a NullPointerException through throw null, and non-null yields a
        // ClassCastException.
        if (value == null) {
            ValueSink sink = (ValueSink) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
