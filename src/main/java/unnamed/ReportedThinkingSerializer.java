/*
 * Serializer for ReportedThinking with three elements: model as a string at index 0, facts through
 * SerializerDescriptor at index 1, and fetchedAtMs as a long at index 2. The order matches
 * childSerializers. Decoding accepts the elements in any order until -1 and passes a bitmask of
 * those it saw to the constructor. Encoding always writes all three in index order.
 */
package unnamed;

public final class ReportedThinkingSerializer implements KSerializer {
   public static final ReportedThinkingSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ReportedThinkingSerializer serializer = new ReportedThinkingSerializer();
      INSTANCE = serializer;
      // The order of the addElement calls fixes the indices used by serialize and deserialize.
      GeneratedDescriptor generated = new GeneratedDescriptor("com.lorvirix.translation.ReportedThinking", serializer, 3);
      generated.addElement("model", false);
      generated.addElement("facts", false);
      generated.addElement("fetchedAtMs", false);
      descriptor = generated;
   }

   @Override
   public final BinarySerializer[] childSerializers() {
      return new BinarySerializer[]{StringSerializer.INSTANCE, SerializerDescriptor.INSTANCE, LongSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      JsonObject2 facts = null;
      String model = null;
      boolean reading = true;
      long fetchedAtMs = 0L;
      // Bits 1, 2 and 4 mark model, facts and fetchedAtMs. For example, reading only model and
      // fetchedAtMs gives a mask of 5.
      int seenMask = 0;
      while (reading) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Any index other than -1, 0, 1 or 2 goes to throwUnknownField.
                     ErrorThrowers.throwUnknownField(index);
                     return null;
                  }
                  fetchedAtMs = composite.decodeLongElement(desc, 2);
                  seenMask |= 4;
                  continue;
               }
               // The previous facts value is passed as the old value, so a repeated facts element
               // is decoded with it.
               facts = (JsonObject2) composite.decodeSerializableElement(desc, 1, SerializerDescriptor.INSTANCE, facts);
               seenMask |= 2;
               continue;
            }
            model = composite.decodeStringElement(desc, 0);
            seenMask |= 1;
            continue;
         }
         reading = false;
      }
      composite.endStructure(desc);
      // Fields that were never read keep null, null and 0. The mask tells the constructor which
      // fields were actually present.
      return new ReportedThinking(seenMask, model, facts, fetchedAtMs);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      ReportedThinking thinking = (ReportedThinking) value;
      thinking.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginMessage(desc);
      String model = thinking.model;
      // The element calls are made on the result of beginMessage cast to CompositeEncoderImpl.
      CompositeEncoderImpl encoderImpl = (CompositeEncoderImpl) composite;
      encoderImpl.encodeStringElement(desc, 0, model);
      encoderImpl.encodeSerializableElement(desc, 1, SerializerDescriptor.INSTANCE, thinking.facts);
      encoderImpl.encodeLongElement(desc, 2, thinking.fetchedAtMs);
      composite.endStructure(desc);
   }
}
