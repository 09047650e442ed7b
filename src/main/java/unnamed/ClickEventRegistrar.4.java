/*
 * Registers an adapter chain for ClickEvent once, when the class initializes; INSTANCE is the
 * single shared visitor.
 */
package unnamed;

public final class ClickEventRegistrar implements Visitor2 {

   public static final ClickEventRegistrar INSTANCE = new ClickEventRegistrar();

   static {
      Class<ClickEvent> type = ClickEvent.class;
      // The chain is built inside out: ArgumentHolderB(1) is nested under ClickEvent, then each
      // level wraps the previous one with indexed and the next index, 2 through 12, and nests it
      // under ClickEvent again, so register receives twelve nest calls around eleven indexed
      // calls.
      AdapterRegistry.register(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, AdapterRegistry.indexed(
            AdapterRegistry.nest(type, new ArgumentHolderB(1)),
            2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
   }

   @Override
   public final void visit(Object value, Object target) {
      if (value == null) {
         AcceptorTarget acceptor = (AcceptorTarget) target;
         throw null;
      }
      throw new ClassCastException();
   }
}
