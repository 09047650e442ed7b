/*
 * Encoder singleton that never produces output: a null value reaches throw null and any other
 * value throws ClassCastException. Loading the class registers a FieldAnnotation binder with
 * AdapterRegistry.
 */
package unnamed;

public final class ThrowingEncoder implements Visitor2 {
   public static final ThrowingEncoder instance = new ThrowingEncoder();

   static {
      AdapterRegistry.register(AdapterRegistry.mapOf(FieldAnnotation.class, new EventTypeBinder(1)));
   }

   @Override
   public final void encode(Object value, Object writer) {
      if (value == null) {
         SchemaWriter schemaWriter = (SchemaWriter) writer;
         throw null;
      }
      throw new ClassCastException();
   }
}
