/*
 * Registers a nested adapter chain for MultiFieldRecord with AdapterRegistry once, during class
 * initialization, right after INSTANCE is created.
 */
package unnamed;

public final class MultiFieldRecordRegistration implements Visitor2 {
   public static final MultiFieldRecordRegistration INSTANCE = new MultiFieldRecordRegistration();

   static {
      // The chain is built from the inside out. An ArgumentEmitter(1) is wrapped in an entry,
      // passed to indexed with 2, wrapped again, and so on up to 11. The outermost indexed call
      // therefore carries 11, and there are eleven levels in all.
      AdapterRegistry.register(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, AdapterRegistry.indexed(AdapterRegistry.entry(MultiFieldRecord.class, new ArgumentEmitter(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
   }

   // Every path ends in an exception.
   @Override
   public final void accept(Object value, Object target) {
      // A null value reaches throw null, which raises NullPointerException; any other value raises
      // ClassCastException.
      if (value == null) {
         AcceptorTarget acceptorTarget = (AcceptorTarget) target;
         throw null;
      }
      throw new ClassCastException();
   }
}
