/*
 * Message type holding text, a rate that defaults to 1.0 and a tag list, with its operations
 * dispatched through dynamicMethod by an integer code.
 */
package unnamed;

public final class SpeechSettings extends LiteMessage {
   private static final SpeechSettings DEFAULT_INSTANCE = new SpeechSettings();
   private int bitField;
   private String text = "";
   private double rate = 1.0D;
   private TruncatableList tags = ArrayTruncatableList.EMPTY;

   static {
      LiteMessage.registerDefaultInstance(SpeechSettings.class, DEFAULT_INSTANCE);
   }

   // The method code selects which message operation is performed.
   @Override
   public final Object dynamicMethod(int method, LiteMessage argument) {
      // Codes are shifted by one: 1 returns byte 1, 3 the schema info, 4 a new instance, 5 a
      // builder, and 6 the shared default. Any other code, including 2, returns null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] fieldInfo = {"", "", "", ""};
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
      case 3:
         return new SpeechSettings();
      case 4:
         return new SpeechSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
