/*
 * Registers a ValueRecord adapter built from a FieldCodec with AdapterRegistry when the class is
 * initialized, right after INSTANCE is created.
 */
package unnamed;

public final class ValueRecordRegistration implements Visitor2 {
   public static final ValueRecordRegistration INSTANCE = new ValueRecordRegistration();

   static {
      AdapterRegistry.register(AdapterRegistry.create(ValueRecord.class, new FieldCodec(1)));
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
