/*
 * Singleton whose class loading registers with AdapterRegistry a ConverterTargetA entry of two
 * required fields; validate always throws, NullPointerException for a null o and
 * ClassCastException otherwise.
 */
package unnamed;

public final class RegistrySetupB implements Visitor2
{
    public static final RegistrySetupB INSTANCE;
    
    @Override
    public final void validate(final Object o, final Object o2) {
        if (o == null) {
            final AcceptorTarget acceptorTarget = (AcceptorTarget)o2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new RegistrySetupB();
        final Class<ConverterTargetA> clazz = ConverterTargetA.class;
        // Read inside out: ConverterArgA(1) seeds the first required field, withTag applies tag 2,
        // then the second required field.
        AdapterRegistry.register(AdapterRegistry.addRequiredField(ConverterTargetA.class, AdapterRegistry.withTag(AdapterRegistry.addRequiredField(clazz, new ConverterArgA(1)), 2)));
    }
}
