/*
 * Singleton x02 whose class initializer builds a nested ib3 chain over bw4 once INSTANCE exists.
 */
package unnamed;

public final class ProtoSchemaRegistryB implements x02 {
   public static final ProtoSchemaRegistryB INSTANCE = new ProtoSchemaRegistryB();

   static {
      Class<bw4> fieldClass = bw4.class;
      Class<bw4> fieldClass1 = bw4.class;
      // Innermost ib3.h wraps new hv4(1), the ib3.n calls add 2 and then 3, and the outermost
      // result goes to ib3.s.
      ib3.s(ib3.h(bw4.class, ib3.n(ib3.h(fieldClass1,
         ib3.n(ib3.h(fieldClass, new hv4(1)), 2)), 3)));
   }

   @Override
   public final void a(Object value, Object context) {
      if (value == null) {
         y02 encoderContext = (y02) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
