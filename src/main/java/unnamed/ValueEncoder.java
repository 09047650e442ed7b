package unnamed;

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

    l60 beginMessage(p23 descriptor);

    void flush();

    void writeField(p23 descriptor, int positionIndex);

    ValueEncoder beginGroup(p23 descriptor);

    void writeMessageField(BinarySerializer serializer, Object value);
}
