/*
 * Singleton Visitor2 whose static setup registers a RegisteredType adapter built from
 * CodecFactory(1), wrapped twice more with indices 2 and then 3. accept never returns normally: a
 * null target ends in a NullPointerException from throw null, and any other target raises
 * ClassCastException.
 */
package unnamed;

public final class ClassRegistry implements Visitor2 {
   public static final ClassRegistry INSTANCE;

   static {
      ClassRegistry registry = new ClassRegistry();
      INSTANCE = registry;
      AdapterRegistry.register(
         AdapterRegistry.bind(
            RegisteredType.class,
            AdapterRegistry.withIndex(
               AdapterRegistry.bind(
                  RegisteredType.class,
                  AdapterRegistry.withIndex(AdapterRegistry.bind(RegisteredType.class, new CodecFactory(1)), 2)
               ),
               3
            )
         )
      );
   }

   @Override
   public final void accept(Object target, Object context) {
      if (target == null) {
         VisitTarget visitTarget = (VisitTarget) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
