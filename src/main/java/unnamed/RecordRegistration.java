/*
 * Singleton visitor that, on class initialisation, registers a single wrapConverter of
 * ConverterTargetA around ConverterArgA(1), with no chaining.
 */
package unnamed;

public final class RecordRegistration implements Visitor2 {
    public static final RecordRegistration INSTANCE = new RecordRegistration();

    static {
        AdapterRegistry.register(AdapterRegistry.wrapConverter(ConverterTargetA.class, new ConverterArgA(1)));
    }

    @Override // unnamed.Visitor2
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget target = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
