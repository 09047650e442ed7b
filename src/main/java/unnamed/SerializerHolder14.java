package unnamed;

public final class SerializerHolder14 {
    public final BinarySerializer serializer() {
        return HolderSerializer14.INSTANCE;
    }
}
