/*
 * Message type holding header, body and footer parts, answering the inherited runtime's indexed
 * requests in i, with one shared default instance passed to d at class load.
 */
package unnamed;

public final class LiteMessageExtended extends kn4 {
   private int bitField;
   private rc4 header;
   private tc4 body;
   private uc4 footer;
   private static final LiteMessageExtended DEFAULT_INSTANCE = new LiteMessageExtended();

   // Lite runtime operations, selected by index.
   @Override
   public final Object i(int method, kn4 message) {
      // After subtracting 1: 0 returns 1, 2 builds ho4 over the default with four entries, 3 a new
      // instance, 4 a yb4 over the default and 5 the default; others return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects =  {"", "", "", ""};
            return new ho4(
               DEFAULT_INSTANCE,
               "",
               objects);
         case 3:
            return new LiteMessageExtended();
         case 4:
            return new yb4(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      d(LiteMessageExtended.class, DEFAULT_INSTANCE);
   }
}
