package unnamed;

public final class ConverterTargetValidator implements Visitor2 {

    public static final ConverterTargetValidator INSTANCE = new ConverterTargetValidator();

    static {
        AdapterRegistry.register(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, AdapterRegistry.numberConverterArg(
                AdapterRegistry.beginConverterArg(ConverterTargetA.class, new ConverterArgA(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void check(Object target, Object visitor) {
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }
}
