/*
 * Registers one entry, ConverterTargetA with a ConverterArgA built with 1, once at class
 * initialization; INSTANCE is the shared visitor.
 */
package unnamed;

public final class ConverterTargetRegistrar implements Visitor2 {

   public static final ConverterTargetRegistrar INSTANCE = new ConverterTargetRegistrar();

   static {
      AdapterRegistry.register(AdapterRegistry.entry(ConverterTargetA.class, new ConverterArgA(1)));
   }

   @Override
   public final void visit(Object value, Object target) {
      if (value == null) {
         AcceptorTarget acceptor = (AcceptorTarget) target;
         throw null;
      }
      throw new ClassCastException();
   }
}
