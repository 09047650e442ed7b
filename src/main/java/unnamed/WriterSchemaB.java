/*
 * A singleton Visitor2 whose accept throws in both branches. The static block registers a
 * ClickEvent binding, built by nesting three bindElement calls around ArgumentHolderB(1), with
 * ranks 2 and 3 applied between the levels.
 */
package unnamed;

public final class WriterSchemaB implements Visitor2 {
   public static final WriterSchemaB INSTANCE;

   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         // The cast runs first, so a target that is not a SchemaWriter throws ClassCastException.
         // Otherwise, throw null raises NullPointerException.
         SchemaWriter writer = (SchemaWriter)target;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }

   static {
      WriterSchemaB instance = new WriterSchemaB();
      INSTANCE = instance;
      Class<ClickEvent> eventClass = ClickEvent.class;
      Class<ClickEvent> innerClass = ClickEvent.class;
      AdapterRegistry.register(AdapterRegistry.bindElement(ClickEvent.class, AdapterRegistry.withRank(AdapterRegistry.bindElement(innerClass, AdapterRegistry.withRank(AdapterRegistry.bindElement(eventClass, new ArgumentHolderB(1)), 2)), 3)));
   }
}
