package unnamed;

public final class SecondaryBinder implements Visitor2 {
   public static final SecondaryBinder INSTANCE = new SecondaryBinder();

   // Builds the nested descriptor chain for ClickEvent and registers it.
   static {
      Class<ClickEvent> clazz = ClickEvent.class;
      // Runs once when the class initializes; ArgumentHolderB(1) is innermost and tag 2 wraps it.
      AdapterRegistry.register(AdapterRegistry.clickField(ClickEvent.class,
            AdapterRegistry.clickTag(AdapterRegistry.clickField(clazz, new ArgumentHolderB(1)), 2)));
   }

   // Never completes normally: always throws.
   @Override
   public final void visit(Object key, Object writer) {
      if (key == null) {
         AcceptorTarget target = (AcceptorTarget)writer;
         // Throws NullPointerException, unless the cast above already threw ClassCastException.
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
