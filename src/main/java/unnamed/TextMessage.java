/*
 * Defines a message type with an int, an entry list and a text field. It answers the base class's
 * numbered requests through dynamicMethod, using one default instance registered when the class
 * loads.
 */
package unnamed;

public final class TextMessage extends MessageLite {
   private static final TextMessage DEFAULT_INSTANCE;
   private int intField;
   private TruncatableList entries = EmptyProtobufList.INSTANCE;
   private String text = "";

   @Override
   public final Object dynamicMethod(int method, MessageLite argument) {
      // Same mapping as in DataMessage: 1 gives byte 1, 3 the MessageInfo, 4 a new instance, 5 a
      // builder and 6 the default; anything else gives null.
      int from = method - 1;
      if (from != 0) {
         if (from != 2) {
            if (from != 3) {
               if (from != 4) {
                  if (from != 5) {
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageBuilder4(DEFAULT_INSTANCE);
               }
            } else {
               return new TextMessage();
            }
         } else {
            MessageInfo staticStem = new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            return staticStem;
         }
      } else {
         return (byte)1;
      }
   }

   static {
      TextMessage defaultInstance = new TextMessage();
      DEFAULT_INSTANCE = defaultInstance;
      MessageLite.registerDefault(TextMessage.class, defaultInstance);
   }
}
