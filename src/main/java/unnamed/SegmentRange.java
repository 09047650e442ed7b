/*
 * Message type with two indices that default to -1, a list, a map and a second list; its
 * operations are dispatched through dynamicMethod by an integer code.
 */
package unnamed;

public final class SegmentRange extends LiteMessage {
   private static final SegmentRange DEFAULT_INSTANCE = new SegmentRange();
   private int bitField;
   private int startIndex = -1;
   private int endIndex = -1;
   private NodeList items = ArrayNodeList.EMPTY;
   private NodeMap map = ArrayNodeMap.EMPTY;
   /**
    * Starts as the same empty list that items holds when the instance is built.
    */
   private NodeList sortedItems = items;

   static {
      LiteMessage.registerDefaultInstance(SegmentRange.class, DEFAULT_INSTANCE);
   }

   // The method code selects which message operation is performed.
   @Override
   public final Object dynamicMethod(int method, LiteMessage argument) {
      // Codes are shifted by one: 1 returns byte 1, 3 a schema built on DEFAULT_INSTANCE, 4 a new
      // instance, 5 a builder, and 6 the shared default. Code 2 and any unlisted code return null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 1:
      default:
         return null;
      case 2:
         Object[] fieldInfo = {"", "", "", "", "", ""};
         return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
      case 3:
         return new SegmentRange();
      case 4:
         return new SegmentRangeBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }
}
