/*
 * Message type built around one shared default instance; its i override maps numbered requests to
 * a flag, message info, a fresh instance, a builder or that default.
 */
package unnamed;

public final class ModelMessage extends kn4 {
   private static final ModelMessage DEFAULT_INSTANCE;
   // Field names are resolved reflectively from the message info.
   private int zbd;
   private nn4 zbe = cn4.d;
   private vm4 zbf = vm4.b;
   static {
      ModelMessage defaultInstance = new ModelMessage();
      DEFAULT_INSTANCE = defaultInstance;
      kn4.d(ModelMessage.class, defaultInstance);
   }
   @Override
    public final Object i(int methodToInvoke, kn4 message) {
        // Shifted by one: methodToInvoke 1 gives byte 1, 3 the info object, 4 a new message, 5 a
        // builder and 6 the default; 2 and every other value give null.
        switch(methodToInvoke - 1) {
            case 0: {
               return (byte)1;
            }
            case 2: {
               return new ho4(ModelMessage.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""});
            }
            case 3: {
               return new ModelMessage();
            }
            case 4: {
               return new MessageBuilder2(ModelMessage.DEFAULT_INSTANCE);
            }
            case 5: {
               return ModelMessage.DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
