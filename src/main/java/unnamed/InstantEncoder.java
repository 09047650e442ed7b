/*
 * Singleton Visitor2. Its class initializer registers a ConverterArgA(1) entry for
 * ConverterTargetA with AdapterRegistry.
 */
package unnamed;

public final class InstantEncoder implements Visitor2 {
    public static final InstantEncoder INSTANCE = new InstantEncoder();

    static {
        // Runs once, when the class is first initialized, before INSTANCE can be used.
        AdapterRegistry.register(AdapterRegistry.entryFor(ConverterTargetA.class, new ConverterArgA(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
