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
}
