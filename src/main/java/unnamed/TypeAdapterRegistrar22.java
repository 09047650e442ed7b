/*
 * Same pattern as TypeAdapterRegistrar2 with a shorter chain: one nested ConverterTargetA binding
 * registered when the class loads.
 */
package unnamed;

public final class TypeAdapterRegistrar22 implements Visitor2 {
   public static final TypeAdapterRegistrar22 INSTANCE = new TypeAdapterRegistrar22();

   static {
      // Inside out: bind over ConverterArgA(1), then chain with 2, 3 and 4, binding after each,
      // giving four binds and three chains.
      AdapterRegistry.register(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, AdapterRegistry.chain(AdapterRegistry.bind(ConverterTargetA.class, new ConverterArgA(1)), 2)), 3)), 4)));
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
