/*
 * Registers converter chains for ConverterTargetA in two static blocks, which run in the order
 * written, so the nine-level register chain comes before the two-level finish chain. check and
 * accept behave alike and never return normally.
 */
package unnamed;

public final class ConverterTargetValidator implements Visitor2 {

    public static final ConverterTargetValidator INSTANCE = new ConverterTargetValidator();

    static {
        // Nested inside out: ConverterArgA(1) at the core, then each level is begun for
        // ConverterTargetA and numbered from 2 up to 9.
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
        // A null target casts the visitor and then throws NullPointerException; any other target
        // throws ClassCastException.
        if (target == null) {
            AcceptorTarget acceptor = (AcceptorTarget) visitor;
            throw null;
        }
        throw new ClassCastException();
    }

 static {
     // A second, shorter chain: ConverterTargetAImpl(1) is attached, given index 2, attached again
     // and then finished.
     AdapterRegistry.finish(AdapterRegistry.attachConverter(ConverterTargetA.class,
             AdapterRegistry.withConverterIndex(AdapterRegistry.attachConverter(ConverterTargetA.class, new ConverterTargetAImpl(1)), 2)));
 }

 public final void accept(final Object o, final Object o2) {
     // Same outcome as check: null ends in NullPointerException, anything else in
     // ClassCastException.
     if (o == null) {
         final AcceptorTarget target = (AcceptorTarget)o2;
         throw null;
     }
     throw new ClassCastException();
 }
}
