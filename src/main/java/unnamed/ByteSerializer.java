/*
 * Singleton serializer that reads and writes one byte through the decoder and encoder, described
 * by a primitive descriptor named kotlin.Byte.
 */
package unnamed;

public final class ByteSerializer implements BinarySerializer
{
 public static final ByteSerializer INSTANCE;
 public static final PrimitiveDescriptor descriptor;

 static {
     INSTANCE = new ByteSerializer();
     descriptor = new PrimitiveDescriptor("kotlin.Byte", ResultKind.BYTE);
 }

 @Override
 public final Object deserialize(final Decoder decoder) {
     return decoder.decodeByte();
 }

 @Override
 public final SerialDescriptor getDescriptor() {
     return ByteSerializer.descriptor;
 }

 @Override
 public final void serialize(final ValueEncoder valueEncoder, final Object o) {
     // Any Number is accepted and narrowed to its low byte.
     valueEncoder.writeByte(((Number)o).byteValue());
 }
}
