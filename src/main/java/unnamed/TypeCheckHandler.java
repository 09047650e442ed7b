/*
 * write never returns normally: a null value ends in a NullPointerException from throw null, and
 * any other value in a ClassCastException. Class initialization creates INSTANCE and registers
 * nested EventType bindings with ClassRegistry.
 */
package unnamed;

public final class TypeCheckHandler implements Encoder2 {
   public static final TypeCheckHandler INSTANCE;

   @Override
   public void write(Object value, Object w) {
      if (value == null) {
         SchemaWriter prefix = (SchemaWriter)w;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      INSTANCE = new TypeCheckHandler();
      ClassRegistry.register(ClassRegistry.bind(EventType.class, ClassRegistry.nest(ClassRegistry.bind(EventType.class, ClassRegistry.nest(ClassRegistry.bind(EventType.class, new EventTypeBinder(1)), 2)), 3)));
   }
}
