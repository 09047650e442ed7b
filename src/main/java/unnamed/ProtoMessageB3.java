/*
 * A message type with five int fields and a registered default instance. dynamicMethod shifts the
 * operation number down by one and returns a stored byte flag, schema info, a new instance, a
 * builder or the default. Any other number updates the flag instead.
 */
package unnamed;

public final class ProtoMessageB3 extends LiteMessageBase {
   private static final ProtoMessageB3 DEFAULT_INSTANCE;
   private int firstValue;
   private int secondValue;
   private int thirdValue;
   private int fourthValue;
   private int fifthValue;
   /**
    * Starts at 2. The default branch replaces it with 0 or 1.
    */
   private byte memoizedFlag = 2;

   @Override
   public final Object dynamicMethod(int method, LiteMessageBase argument) {
      Object result = null;
      method += -1;
      switch (method) {
         case 0:
            result = this.memoizedFlag;
            break;
         case 2:
            Object[] data = new Object[]{"", "", "", "", ""};
            MessageSchemaInfo info = new MessageSchemaInfo(DEFAULT_INSTANCE, "", data);
            result = info;
            break;
         case 3:
            result = new ProtoMessageB3();
            break;
         case 4:
            result = new MessageBuilder3(DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
            break;
         // Any unmatched operation, such as 2 (case 1 after the shift), stores 0 when argument is
         // null and 1 otherwise, then returns null.
         default:
            byte flag;
            if (argument == null) {
               flag = 0;
            } else {
               flag = 1;
            }

            this.memoizedFlag = flag;
      }

      return result;
   }

   static {
      // The instance is assigned before it is registered, so the registry gets the same object
      // that case 5 returns.
      ProtoMessageB3 instance = new ProtoMessageB3();
      DEFAULT_INSTANCE = instance;
      LiteMessageBase.registerDefault(ProtoMessageB3.class, instance);
   }
}
