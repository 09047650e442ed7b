/*
 * Message type with name, weight, description and a repeated items list, answering indexed runtime
 * requests in i and remembering an initialized flag between calls.
 */
package unnamed;

public final class LiteMessageSettings extends kn4 {
   private int bitField;
   private String name = "";
   private float weight;
   private String description = "";
   private qn4 items = go4.d;
   /**
    * Starts at 2, which differs from the 0 and 1 that a later request stores.
    */
   private byte memoizedIsInitialized = 2;
   private static final LiteMessageSettings DEFAULT_INSTANCE = new LiteMessageSettings();

   // Lite runtime operations, selected by index.
   @Override
   public final Object i(int method, kn4 message) {
      switch (method - 1) {
         case 0:
            return memoizedIsInitialized;
         case 1:
         default:
            // Index 1 and any unknown index land here: a null message records 0, and any other
            // message records 1.
            memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
            return null;
         case 2:
            Object[] objects =  {"", "", "", "", yl4.class, ""};
            return new ho4(
               DEFAULT_INSTANCE,
               "",
               objects);
         case 3:
            return new LiteMessageSettings();
         case 4:
            return new cd4(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      d(LiteMessageSettings.class, DEFAULT_INSTANCE);
   }
}
