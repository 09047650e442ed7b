/*
 * Message with a count, a ratio, a mode and an entry list. A default instance is registered when
 * the class loads, and dispatchMethod returns per-message objects selected by a method number.
 */
package unnamed;

public final class ProtoSettings8 extends ProtoMessage {
   private static final ProtoSettings8 DEFAULT_INSTANCE = new ProtoSettings8();
   private int count_;
   private float ratio_;
   private int mode_;
   private ProtoList entries_;
   private byte memoizedIsInitialized;

   public ProtoSettings8() {
      this.memoizedIsInitialized = (byte)2;
      this.entries_ = ProtoLists.EMPTY;
   }

   static {
      ProtoMessage.registerDefaultInstance(ProtoSettings8.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dispatchMethod(int methodToInvoke, ProtoMessage arg) {
      // After subtracting one: 1 returns the memoized flag, 3 message info, 4 a new instance, 5 a
      // builder and 6 the default instance; 2 and any other number store 0 for a null argument or
      // 1 otherwise, and return null.
      switch (methodToInvoke - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            ProtoSettings8 defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfoData(defaultInstance, "", objects);
         case 3:
            return new ProtoSettings8();
         case 4:
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            this.memoizedIsInitialized = arg == null ? (byte)0 : (byte)1;
            return null;
      }
   }
}
