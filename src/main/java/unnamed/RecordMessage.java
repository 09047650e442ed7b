/*
 * Message whose dynamicMethod dispatches on a method code to report or record the memoized
 * initialization flag, or return schema info, a new instance, a builder or the shared default
 * created in the static block.
 */
package unnamed;

public final class RecordMessage extends AbstractProtoMessage {

   private static final RecordMessage DEFAULT_INSTANCE;
   private int flags_;
   /**
    * 2 means not yet computed; the default branch stores 1 or 0.
    */
   private byte memoizedIsInitialized = 2;
   private TruncatableList items_ = ProtoListDefaults.EMPTY;
   private ConfigMessage info_;
   private MessageHeader header_;
   private long sequence_;

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase arg) {
      // Codes are shifted by one: method 1 reads the flag, 3 to 6 give schema info, new instance,
      // builder and default, and any other code stores whether arg is non-null.
      switch (method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ItemMessage.class, ""};
         RecordMessage instance = DEFAULT_INSTANCE;
         return new MessageSchemaInfo(instance, "", objects);
      case 3:
         return new RecordMessage();
      case 4:
         return new ProtoBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
         return null;
      }
   }

   static {
      RecordMessage instance = new RecordMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(RecordMessage.class, instance);
   }
}
