package unnamed;

public final class ConverterTargetEncoder implements Visitor2 {
    public static final ConverterTargetEncoder INSTANCE = new ConverterTargetEncoder();

    static {
        Class<ConverterTargetA> targetClass = ConverterTargetA.class;
        ConverterArgA inner = new ConverterArgA(1);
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
}
