/*
 * Message type with a label and a count, whose inherited runtime requests operations from i by
 * index; one shared default instance is created at class load and passed to d.
 */
package unnamed;

public final class LiteMessageBasic extends kn4 {
   private int bitField;
   private String label = "";
   private int count;
   private static final LiteMessageBasic DEFAULT_INSTANCE = new LiteMessageBasic();

   // Lite runtime operations, selected by index.
   @Override
   public final Object i(int method, kn4 message) {
      // After subtracting 1: 0 returns 1, 2 builds ho4 over the default instance, 3 a new
      // instance, 4 an sa4 over the default and 5 the default itself; 1 and unknown indexes return
      // null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects =  {"", "", ""};
            return new ho4(
               DEFAULT_INSTANCE,
               "",
               objects);
         case 3:
            return new LiteMessageBasic();
         case 4:
            return new sa4(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      d(LiteMessageBasic.class, DEFAULT_INSTANCE);
   }
}
