/*
 * A message type with seven private fields and one shared default instance, which is registered
 * with LiteMessageBase when the class loads. dynamicMethod turns an operation number into a
 * constant, schema info, a new instance, a wrapper or the default.
 */
package unnamed;

public final class ProtoMessageA3 extends LiteMessageBase {
   private static final ProtoMessageA3 DEFAULT_INSTANCE = new ProtoMessageA3();
   private int height;
   private float scale;
   private float scaleX;
   private float alpha;
   private int identifier;
   private int count;
   private float scaleY;

   @Override
   public final Object dynamicMethod(int method, LiteMessageBase argument) {
      Object result = null;
      // The number is shifted down by one first, so operation 3 reaches case 2. Numbers with no
      // matching case return null.
      method += -1;
      switch (method) {
         case 0:
            // Returns the constant byte 1 rather than a stored value.
            result = (byte) 1;
            break;
         case 2:
            Object[] data = new Object[]{"", "", "", "", "", ProtoSchemaRefs.leadingEntry, "", ProtoSchemaRefs.trailingEntry, ""};
            MessageSchemaInfo info = new MessageSchemaInfo(DEFAULT_INSTANCE, "", data);
            result = info;
            break;
         case 3:
            result = new ProtoMessageA3();
            break;
         case 4:
            result = new MessageLiteWrapper(DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
      }

      return result;
   }

   static {
      // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual order.
      LiteMessageBase.registerDefault(ProtoMessageA3.class, DEFAULT_INSTANCE);
   }
}
