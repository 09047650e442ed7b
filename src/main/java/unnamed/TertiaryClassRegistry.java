/*
 * Singleton visitor that registers a ConverterTargetA converter chain with AdapterRegistry on
 * class load; validate throws for every value.
 */
package unnamed;

public final class TertiaryClassRegistry implements Visitor2 {
    public static final TertiaryClassRegistry INSTANCE = new TertiaryClassRegistry();

    static {
        // ConverterArgA(1) is the innermost binding, and linkConverter with 2, then 3, wraps it.
        AdapterRegistry.register(AdapterRegistry.bindConverter(ConverterTargetA.class, AdapterRegistry.linkConverter(AdapterRegistry.bindConverter(ConverterTargetA.class, AdapterRegistry.linkConverter(AdapterRegistry.bindConverter(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object value, Object context) {
        if (value == null) {
            VisitContext visitContext = (VisitContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
