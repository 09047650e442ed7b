/*
 * Singleton x02 whose class initializer creates INSTANCE first, then builds a nested ib3 chain
 * over sr4.
 */
package unnamed;

public final class ProtoSchemaRegistry implements x02 {
   public static final ProtoSchemaRegistry INSTANCE = new ProtoSchemaRegistry();

   static {
      Class<sr4> fieldClass = sr4.class;
      Class<sr4> fieldClass1 = sr4.class;
      Class<sr4> fieldClass2 = sr4.class;
      Class<sr4> fieldClass3 = sr4.class;
      Class<sr4> fieldClass4 = sr4.class;
      // Evaluated innermost first: ib3.f wraps new fr4(1), each ib3.l adds the next number from 2
      // to 6, and the outermost ib3.f result goes to ib3.s.
      ib3.s(ib3.f(sr4.class,
         ib3.l(ib3.f(fieldClass4,
            ib3.l(ib3.f(fieldClass3,
               ib3.l(ib3.f(fieldClass2,
                  ib3.l(ib3.f(fieldClass1,
                     ib3.l(ib3.f(fieldClass, new fr4(1)), 2)), 3)), 4)), 5)), 6)));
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
