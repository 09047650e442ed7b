package unnamed;

public final class SerializerProvider4 {
    public final kg1 serializer() {
        return MapAdapter.INSTANCE;
    }
}
