/*
 * Registers a ProtoFieldTag adapter with tag 2 and provides an encoder that accepts no value. It
 * throws NullPointerException for null and ClassCastException for anything else.
 */
package unnamed;

public final class VoidEncoder implements Visitor2 {
   public static final VoidEncoder INSTANCE;

   static {
      INSTANCE = new VoidEncoder();
      AdapterRegistry.register(AdapterRegistry.attach(ProtoFieldTag.class, AdapterRegistry.withTag(AdapterRegistry.attach(ProtoFieldTag.class, new ArgumentHolder(1)), 2)));
   }

   @Override
   public void encode(Object value, Object target) {
      if (value == null) {
         AcceptorTarget context = (AcceptorTarget)target;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
