/*
 * Serializes an unsigned-byte wrapper as a single byte, under a descriptor named kotlin.UByte that
 * is built from the byte serializer.
 */
package unnamed;

public final class UByteSerializer implements BinarySerializer {
   public static final UByteSerializer INSTANCE;
   public static final NullableSerialDescriptor descriptor;

   static {
      UByteSerializer instance = new UByteSerializer();
      INSTANCE = instance;
      NullableSerialDescriptor byteDescriptor = SerialDescriptors.create(ByteSerializer.INSTANCE, "kotlin.UByte");
      descriptor = byteDescriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      byte value = decoder.decodeInline(descriptor).decodeByte();
      return new UByteValue(value);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // deserialize reads the byte through decodeInline and wraps it, while this method unwraps it
      // and writes it after beginGroup with the same descriptor; a value that is not a UByteValue
      // fails the cast.
      byte data = ((UByteValue)value).data;
      encoder.beginGroup(descriptor).writeByte(data);
   }
}
