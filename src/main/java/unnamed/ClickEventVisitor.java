package unnamed;

public final class ClickEventVisitor implements Visitor2 {
   public static final ClickEventVisitor INSTANCE;

   static {
      ClickEventVisitor instance = new ClickEventVisitor();
      INSTANCE = instance;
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
}
