/*
 * Message type with one shared default instance; its i override maps numbered requests to a flag,
 * message info, a fresh instance, a SubMessageBuilder or that default.
 */
package unnamed;

public final class SettingsMessage6 extends kn4 {
   private static final SettingsMessage6 DEFAULT_INSTANCE;
   // Field names are resolved reflectively from the message info.
   private int zbd;
   private Object zbf;
   private float zbg;
   private boolean zbi;
   private int zbe = 0;
   private String zbh = "";
   static {
      SettingsMessage6 defaultInstance = new SettingsMessage6();
      DEFAULT_INSTANCE = defaultInstance;
      kn4.d(SettingsMessage6.class, defaultInstance);
   }
   @Override
    public final Object i(int methodToInvoke, kn4 message) {
        // methodToInvoke 1 gives byte 1, 3 an info object over six entries, 4 a new message, 5 a
        // builder and 6 the default; 2 and every other value give null.
        switch(methodToInvoke - 1) {
            case 0: {
               return (byte)1;
            }
            case 2: {
               Object[] tmp = {"", "", "", "", "", ""};
                return new ho4(SettingsMessage6.DEFAULT_INSTANCE,
                        "" ,
                        tmp);
            }
            case 3: {
               return new SettingsMessage6();
            }
            case 4: {
               return new SubMessageBuilder(SettingsMessage6.DEFAULT_INSTANCE);
            }
            case 5: {
               return SettingsMessage6.DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
