/*
 * A singleton Visitor2 for ClickEvent whose static blocks register adapters with AdapterRegistry
 * when the class first loads, and whose two entry points throw on every call.
 */
package unnamed;

public final class ClickEventVisitor implements Visitor2 {
   public static final ClickEventVisitor INSTANCE;

   static {
      ClickEventVisitor instance = new ClickEventVisitor();
      INSTANCE = instance;
      // Registers one nested adapter: ArgumentHolderB(1) is wrapped in ofType for ClickEvent, then
      // alternately in withIndex for indices 2 through 6 and in ofType again, so the outermost
      // layer is an ofType.
      AdapterRegistry.register(AdapterRegistry.ofType(ClickEvent.class,
            AdapterRegistry.withIndex(AdapterRegistry.ofType(ClickEvent.class,
            AdapterRegistry.withIndex(AdapterRegistry.ofType(ClickEvent.class,
            AdapterRegistry.withIndex(AdapterRegistry.ofType(ClickEvent.class,
            AdapterRegistry.withIndex(AdapterRegistry.ofType(ClickEvent.class,
            AdapterRegistry.withIndex(AdapterRegistry.ofType(ClickEvent.class, new ArgumentHolderB(1)), 2)), 3)), 4)), 5)), 6)));
   }

   @Override
   public final void validate(Object target, Object value) {
      // No combination of arguments is supported; every call fails.
      if(target == null) {
         AcceptorTarget acceptorTarget = (AcceptorTarget)value;
         throw null;
      }

      throw new ClassCastException();
   }

    static {
        Class<ClickEvent> type = ClickEvent.class;
        // Static blocks run in source order, so this second registration follows the first:
        // ArgumentHolder(1) is bound to ClickEvent, placed at position 2, then bound again.
        AdapterRegistry.register(AdapterRegistry.bindField(ClickEvent.class, AdapterRegistry.withPosition(AdapterRegistry.bindField(type, new ArgumentHolder(1)), 2)));
    }

    // Never succeeds: a null value fails after the target cast, anything else is rejected.
    public final void visit(Object value, Object target) {
        if (value == null) {
            AcceptorTarget acceptorTarget = (AcceptorTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
