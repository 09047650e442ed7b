/*
 * Class initialization creates INSTANCE and then runs two static blocks in textual order, each
 * registering a ClickEvent adapter with AdapterRegistry.
 */
package unnamed;

public final class ClickEventRegistration implements Visitor2 {
   public static final ClickEventRegistration INSTANCE = new ClickEventRegistration();

   static {
      AdapterRegistry.register(AdapterRegistry.createB(ClickEvent.class, new FieldSpecB(1)));
   }

   // Every path ends in an exception.
   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         AcceptorTarget acceptorTarget = (AcceptorTarget) target;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      // The inner ClickEvent binding is passed to withMessageIndex with index 2, and that result
      // is bound to ClickEvent again before registration.
      AdapterRegistry.register(AdapterRegistry.bindMessage(ClickEvent.class, AdapterRegistry.withMessageIndex(AdapterRegistry.bindMessage(ClickEvent.class, new ArgumentHolderB(1)), 2)));
   }

   /**
    * Like accept, visit throws on every path: a null value reaches throw null, which raises
    * NullPointerException, and any other value raises ClassCastException.
    */
   public final void visit(Object value, Object rawContext) {
      if (value == null) {
         VisitContext context = (VisitContext) rawContext;
         throw null;
      }
      throw new ClassCastException();
   }
}
