package unnamed;

/**
 * Loading this class registers ConverterTargetB with a CodecFactory(1) entry once, so touching
 * INSTANCE is enough to make that adapter available.
 */
public final class ClassRegistrar2 implements Visitor2 {
   public static final ClassRegistrar2 INSTANCE;

   static {
      ClassRegistrar2 instance = new ClassRegistrar2();
      INSTANCE = instance;
      Class<ConverterTargetB> type = ConverterTargetB.class;
      AdapterRegistry.register(AdapterRegistry.entry(type, new CodecFactory(1)));
   }

   // Never completes: a null value ends in a NullPointerException, any other value in a ClassCastException.
   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         AcceptorTarget acceptorTarget = (AcceptorTarget) target;
         throw null;
      }
      throw new ClassCastException();
   }
}
