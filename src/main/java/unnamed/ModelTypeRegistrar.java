/*
 * Holds a singleton visitor whose class initialization registers one nested chain of adapter
 * entries for ConverterTargetA with AdapterRegistry. Registration happens once, on first
 * initialization of the class, for example on first access to INSTANCE.
 */
package unnamed;

public final class ModelTypeRegistrar implements Visitor2 {
   public static final ModelTypeRegistrar INSTANCE;

   static {
      ModelTypeRegistrar instance = new ModelTypeRegistrar();
      // INSTANCE is set before the registration call, so it is already non-null while
      // AdapterRegistry.register runs.
      INSTANCE = instance;
      // Arguments evaluate innermost first. chainedEntry with ConverterArgA(1) is wrapped by
      // nested(..., 2), then by chainedEntry and nested(..., 3), and so on up to 7. The result is
      // seven chainedEntry calls and six nested calls under a single register.
      AdapterRegistry.register(
         AdapterRegistry.chainedEntry(
            ConverterTargetA.class,
            AdapterRegistry.nested(
               AdapterRegistry.chainedEntry(
                  ConverterTargetA.class,
                  AdapterRegistry.nested(
                     AdapterRegistry.chainedEntry(
                        ConverterTargetA.class,
                        AdapterRegistry.nested(
                           AdapterRegistry.chainedEntry(
                              ConverterTargetA.class,
                              AdapterRegistry.nested(
                                 AdapterRegistry.chainedEntry(
                                    ConverterTargetA.class,
                                    AdapterRegistry.nested(
                                       AdapterRegistry.chainedEntry(
                                          ConverterTargetA.class,
                                          AdapterRegistry.nested(
                                             AdapterRegistry.chainedEntry(ConverterTargetA.class, new ConverterArgA(1)), 2
                                          )
                                       ),
                                       3
                                    )
                                 ),
                                 4
                              )
                           ),
                           5
                        )
                     ),
                     6
                  )
               ),
               7
            )
         )
      );
   }

   // Never completes: a null value ends in a NullPointerException, any other value in a ClassCastException.
   @Override
   public final void accept(Object value, Object target) {
      if (value == null) {
         // The cast runs before the throw, so a null value paired with a non-null target that is
         // not an AcceptorTarget fails with ClassCastException.
         AcceptorTarget acceptorTarget = (AcceptorTarget) target;
         throw null;
      }
      throw new ClassCastException();
   }
}
