/*
 * Defines a message type with six int fields and two entry lists. It answers the base class's
 * numbered requests through dynamicMethod, backed by one default instance that is created and
 * registered when the class loads.
 */
package unnamed;

public final class DataMessage extends MessageLite {
   private static final DataMessage DEFAULT_INSTANCE;
   private int firstInt;
   private int secondInt;
   private int thirdInt;
   private int fourthInt;
   private int fifthInt;
   private int sixthInt;
   private TruncatableList firstEntries = EmptyProtobufList.INSTANCE;
   private TruncatableList secondEntries = firstEntries;

   @Override
   public final Object dynamicMethod(int method, MessageLite argument) {
      // Requests map by method minus one: 1 gives byte 1, 3 the MessageInfo, 4 a fresh instance, 5
      // a builder over the default, and 6 the default itself; 2 and anything else give null.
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
               return new DataMessage();
            }
         } else {
            MessageInfo staticStem = new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", DataEntryMessage.class, "", DataEntryMessage.class});
            return staticStem;
         }
      } else {
         return (byte)1;
      }
   }

   static {
      DataMessage defaultInstance = new DataMessage();
      DEFAULT_INSTANCE = defaultInstance;
      MessageLite.registerDefault(DataMessage.class, defaultInstance);
   }
}
