/*
 * Singleton x02 whose class initializer, after creating INSTANCE, builds a nested ib3 chain over
 * ir4.
 */
package unnamed;

public final class ProtoSchemaRegistryC implements x02 {
   public static final ProtoSchemaRegistryC INSTANCE = new ProtoSchemaRegistryC();

   static {
      Class<ir4> fieldClass = ir4.class;
      Class<ir4> fieldClass1 = ir4.class;
      Class<ir4> fieldClass2 = ir4.class;
      Class<ir4> fieldClass3 = ir4.class;
      // Evaluated innermost first: ib3.e wraps new rq4(1), each ib3.k adds the next number from 2
      // to 5, and the outermost ib3.e result goes to ib3.s.
      ib3.s(ib3.e(ir4.class,
         ib3.k(ib3.e(fieldClass3,
            ib3.k(ib3.e(fieldClass2,
               ib3.k(ib3.e(fieldClass1,
                  ib3.k(ib3.e(fieldClass, new rq4(1)), 2)), 3)), 4)), 5)));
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
