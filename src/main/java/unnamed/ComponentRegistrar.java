/*
 * When the class initializes, registers a nested linkCodec/indexCodec chain over
 * RegisteredComponent with AdapterRegistry, and exposes one shared INSTANCE.
 */
package unnamed;

public final class ComponentRegistrar implements Visitor2 {

   static {
      // Static initializers run in source order, so this install happens before INSTANCE below is
      // assigned.
      AdapterRegistry.install(AdapterRegistry.linkCodec(RegisteredComponent.class, AdapterRegistry.indexCodec(AdapterRegistry.linkCodec(RegisteredComponent.class, new CodecFactory(1)), 2)));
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

   public static final ComponentRegistrar INSTANCE = new ComponentRegistrar();
}
