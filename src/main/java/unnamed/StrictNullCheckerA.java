/*
 * Singleton Visitor2 whose class initialization registers with AdapterRegistry a ProtoField
 * binding wrapped around a FirstAdapterFactory; its check method never returns normally.
 */
package unnamed;

public final class StrictNullCheckerA implements Visitor2 {

    public static final StrictNullCheckerA INSTANCE = new StrictNullCheckerA();

    static {
        AdapterRegistry.register(
                AdapterRegistry.bind(ProtoField.class,
                        AdapterRegistry.apply(AdapterRegistry.bind(ProtoField.class, new FirstAdapterFactory(1)), 2)));
    }

    // Every path throws: no value of the expected type can reach here.
    @Override
    public final void check(Object value, Object target) {
        // A null value raises NullPointerException through throw null, and any non-null value
        // raises ClassCastException.
        if (value == null) {
            ValueSink sink = (ValueSink) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
