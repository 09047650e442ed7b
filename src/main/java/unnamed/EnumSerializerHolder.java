package unnamed;

public final class EnumSerializerHolder {
    public final BinarySerializer serializer() {
        return yf1.a;
    }
}
