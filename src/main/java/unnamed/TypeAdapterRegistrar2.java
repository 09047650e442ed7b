/*
 * Builds and registers one nested ConverterTargetA binding with AdapterRegistry as soon as the
 * class loads, and exposes a shared INSTANCE as a Visitor2.
 */
package unnamed;

public final class TypeAdapterRegistrar2 implements Visitor2 {
   public static final TypeAdapterRegistrar2 INSTANCE = new TypeAdapterRegistrar2();

   static {
      // Built inside out: the innermost bind wraps ConverterArgA(1). Each outer level chains the
      // previous binding with the next number from 2 to 10 and binds it again, giving ten binds
      // and nine chains.
      AdapterRegistry.register(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
   }

   @Override
   public final void register(Object location, Object value) {
      // Only a null location passes the type check, and even that fails.
      if (location == null) {
         AcceptorTarget scope = (AcceptorTarget) value;
         throw null;
      }
      throw new ClassCastException();
   }
}
