package unnamed;

public final class SerializerCompanion3 {
    public final BinarySerializer serializer() {
        return OnlineTtsConfigSerializer.INSTANCE;
    }
}
