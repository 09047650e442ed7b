/*
 * A message type with one shared default instance, registered with MessageLite when the class
 * loads, and a dispatch method that answers numbered requests.
 */
package unnamed;

public final class ProtoMessage3 extends MessageLite {
   private static final ProtoMessage3 DEFAULT_INSTANCE;
   private int bitField0;
   private int bitField1;
   private TrailerMessage trailerField;
   private StringMessage bodyField;
   private HeaderMessage headerField;

   static {
      ProtoMessage3 defaultInstance = new ProtoMessage3();
      DEFAULT_INSTANCE = defaultInstance;
      MessageLite.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
   }

   @Override
   public final Object dispatch(int method, MessageLite other) {
      // Request 1 yields byte 1, 3 a MessageInfo over the default instance, 4 a new empty message,
      // 5 a builder on the default instance and 6 the default instance itself; any other number,
      // including 2, yields null.
      switch(method) {
      case 1:
         return Byte.valueOf((byte)1);
      case 3:
         Object[] objects = new Object[]{"", "", FieldVerifiers.VERIFIER, "", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
         return new ProtoMessage3();
      case 5:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 6:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
