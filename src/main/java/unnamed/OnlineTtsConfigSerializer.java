/*
 * Converts OnlineTtsConfig to and from a kotlinx.serialization format with six optional elements:
 * preset, url, request, model, instructions and manualVoices. The descriptor fixes element indices
 * 0 to 5, and childSerializers lists a serializer for each index in the same order. deserialize
 * and serialize use those indices and serializers. preset and manualVoices take their serializers
 * from the lazily created OnlineTtsConfig.CHILD_SERIALIZERS.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class OnlineTtsConfigSerializer implements GeneratedSerializer {
   public static final OnlineTtsConfigSerializer INSTANCE = new OnlineTtsConfigSerializer();
   /**
    * Built once in the static block; the true flag on each element marks it optional, so input may
    * omit any of them.
    */
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.lorvirix.audio.online.OnlineTtsConfig", INSTANCE, 6);
      generated.addElement("preset", true);
      generated.addElement("url", true);
      generated.addElement("request", true);
      generated.addElement("model", true);
      generated.addElement("instructions", true);
      generated.addElement("manualVoices", true);
      descriptor = generated;
   }

   /**
    * Index order must match the descriptor. url, request and model accept null, while instructions
    * is a plain, non-null string.
    */
   @Override
   public final KSerializer[] childSerializers() {
      LazyValue[] cached = OnlineTtsConfig.CHILD_SERIALIZERS;
      Object[] serializers = new KSerializer[6];
      serializers[0] = cached[0].getValue();
      StringSerializer string = StringSerializer.INSTANCE;
      serializers[1] = BuiltinSerializers.nullable(string);
      serializers[2] = BuiltinSerializers.nullable(string);
      serializers[3] = BuiltinSerializers.nullable(OnlineTtsChoiceSerializer.INSTANCE);
      serializers[4] = string;
      serializers[5] = cached[5].getValue();
      return (KSerializer[]) serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = OnlineTtsConfigSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      LazyValue[] cached = OnlineTtsConfig.CHILD_SERIALIZERS;
      // reading keeps the loop going until the decoder reports -1 for no more elements; i collects
      // one bit per element read.
      int reading = 1;
      int i = 0;
      SerializerRegistry preset = null;
      String url = null;
      String request = null;
      OnlineTtsChoice model = null;
      String instructions = null;
      List manualVoices = null;

      // Elements can come in any order, and each serializable case passes the value already held
      // as the previous value for the decoder.
      while (reading != 0) {
         int index = composite.decodeElementIndex(desc);
         switch (index) {
         case -1:
            reading = 0;
            continue;
         case 0:
            preset = (SerializerRegistry) composite.decodeSerializableElement(desc, 0, (KSerializer) cached[0].getValue(), preset);
            // Bits 1, 2, 4, 8, 16 and 32 stand for indices 0 to 5; for input holding only url and
            // instructions, i ends as 2 | 16 = 18.
            i |= 1;
            continue;
         case 1:
            url = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, url);
            i |= 2;
            continue;
         case 2:
            request = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, request);
            i |= 4;
            continue;
         case 3:
            model = (OnlineTtsChoice) composite.decodeNullableSerializableElement(desc, 3, OnlineTtsChoiceSerializer.INSTANCE, model);
            i |= 8;
            continue;
         case 4:
            instructions = composite.decodeStringElement(desc, 4);
            i |= 16;
            continue;
         case 5:
            manualVoices = (List) composite.decodeSerializableElement(desc, 5, (KSerializer) cached[5].getValue(), manualVoices);
            i |= 32;
            continue;
         default:
            // An index outside 0 to 5 is handed to throwUnknownField, and null is returned if that
            // call comes back.
            ErrorThrowers.throwUnknownField(index);
            return null;
         }
      }

      composite.endStructure(desc);
      // The mask goes to OnlineTtsConfig alongside the values, so it can tell which elements were
      // actually read.
      return new OnlineTtsConfig(i, preset, url, request, model, instructions, manualVoices);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      OnlineTtsConfig config = (OnlineTtsConfig) value;
      List manualVoices = config.manualVoices;
      String instructions = config.instructions;
      OnlineTtsChoice model = config.model;
      String request = config.request;
      String url = config.url;
      SerializerRegistry preset = config.preset;
      SerialDescriptor desc = OnlineTtsConfigSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      LazyValue[] cached = OnlineTtsConfig.CHILD_SERIALIZERS;
      // Elements holding their default value are only written when the format asks for defaults.
      if (composite.shouldEncodeElementDefault(desc, 0) || preset != SerializerRegistry.OPENAI) {
         KSerializer presetSerializer = (KSerializer) cached[0].getValue();
         composite.encodeSerializableElement(desc, 0, presetSerializer, preset);
      }

      // For url, request and model the default is null, so any non-null value is always written.
      if (composite.shouldEncodeElementDefault(desc, 1) || url != null) {
         composite.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, url);
      }

      if (composite.shouldEncodeElementDefault(desc, 2) || request != null) {
         composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, request);
      }

      if (composite.shouldEncodeElementDefault(desc, 3) || model != null) {
         composite.encodeNullableSerializableElement(desc, 3, OnlineTtsChoiceSerializer.INSTANCE, model);
      }

      if (composite.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(instructions, "")) {
         composite.encodeStringElement(desc, 4, instructions);
      }

      if (composite.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(manualVoices, EmptyList.INSTANCE)) {
         KSerializer voicesSerializer = (KSerializer) cached[5].getValue();
         composite.encodeSerializableElement(desc, 5, voicesSerializer, manualVoices);
      }

      composite.endStructure(desc);
   }
}
