/*
 * Protocol buffer lite message whose dynamicMethod answers the runtime's requests by number. It
 * returns a byte value 1, schema info, a new instance, a builder or the shared default instance;
 * unknown numbers give null.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessageBase {
   private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
   // Field names are resolved reflectively through the schema info.
   private int zbd;
   private int zbe;
   private ByteSequence zbf;
   private String zbg = "";

   static {
      // Registered once at class load so the base class can look up the default instance.
      LiteMessageBase.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int nVar, LiteMessageBase arg) {
      switch (nVar - 1) {
         case 0:
            return (byte) 1;
         case 2: {
            Object[] objects = new Object[]{"", "", "", ""};
            return new SchemaInfo(DEFAULT_INSTANCE,
               "",
                  objects);
         }
         case 3:
            return new ProtoMessageLite();
         case 4:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
