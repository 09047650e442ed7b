/*
 * On class initialization, installs with AdapterRegistry a linkAdapter/indexAdapter chain over
 * ProtoField around FirstAdapterFactory(1), using indices 2 and 3. INSTANCE is created afterwards
 * because static initializers run in source order.
 */
package unnamed;

public final class SerializerRegistrar implements Visitor2 {

   static {
      AdapterRegistry.install(AdapterRegistry.linkAdapter(ProtoField.class, AdapterRegistry.indexAdapter(AdapterRegistry.linkAdapter(ProtoField.class, AdapterRegistry.indexAdapter(AdapterRegistry.linkAdapter(ProtoField.class, new FirstAdapterFactory(1)), 2)), 3)));
   }

   @Override
   public final void register(Object source, Object target) {
      if (source == null) {
         AcceptorTarget token = (AcceptorTarget) target;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();
}
