/*
 * When the class initializes, installs a nested linkArgument/indexArgument chain over ClickEvent
 * with AdapterRegistry, and exposes one shared INSTANCE.
 */
package unnamed;

public final class RegistryInitializer implements Visitor2 {

   static {
      // Indices 2 through 5 wrap an innermost ArgumentHolderB(1). This runs before INSTANCE is
      // assigned, because static initializers run in source order.
      AdapterRegistry.install(AdapterRegistry.linkArgument(ClickEvent.class, AdapterRegistry.indexArgument(AdapterRegistry.linkArgument(ClickEvent.class, AdapterRegistry.indexArgument(AdapterRegistry.linkArgument(ClickEvent.class, AdapterRegistry.indexArgument(AdapterRegistry.linkArgument(ClickEvent.class, AdapterRegistry.indexArgument(AdapterRegistry.linkArgument(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)));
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

   public static final RegistryInitializer INSTANCE = new RegistryInitializer();
}
