/*
 * A singleton Visitor2 whose accept throws in both branches. The static block registers a binding
 * for ConverterTargetA, built by nesting two bindClass calls around ConverterArgA(1) with depth 2.
 */
package unnamed;

public final class WriterSchema implements Visitor2 {
   public static final WriterSchema INSTANCE;

   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         SchemaWriter writer = (SchemaWriter)target;
         // The cast runs first, so a target that is not a SchemaWriter throws ClassCastException.
         // Otherwise, throw null raises NullPointerException.
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      WriterSchema instance = new WriterSchema();
      INSTANCE = instance;
      Class<ConverterTargetA> targetClass = ConverterTargetA.class;
      AdapterRegistry.register(AdapterRegistry.bindClass(ConverterTargetA.class, AdapterRegistry.withDepth(AdapterRegistry.bindClass(targetClass, new ConverterArgA(1)), 2)));
   }
}
