/*
 * Encoder for primitive values and strings, with hooks for starting composite messages or groups
 * from a SerialDescriptor, writing a field by its position index, writing a nested value through a
 * BinarySerializer, and flushing.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public interface ValueEncoder {

    void writeBoolean(boolean lBool);

    void writeByte(byte lByte);

    void writeChar(char lChar);

    void writeShort(short lShort);

    void writeInt(int lInt);

    void writeLong(long lLong);

    void writeFloat(float lFloat);

    void writeDouble(double lDouble);

    void writeString(String lString);

    CompositeEncoder beginMessage(SerialDescriptor descriptor);

    void flush();

    /**
     * Takes the descriptor together with the field's position index within it.
     */
    void writeField(SerialDescriptor descriptor, int positionIndex);

    ValueEncoder beginGroup(SerialDescriptor descriptor);

    void writeMessageField(BinarySerializer serializer, Object value);
}
