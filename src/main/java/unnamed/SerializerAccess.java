package unnamed;

public final class SerializerAccess {
    /**
     * Holds no state of its own and always returns SerializerHolder.INSTANCE.
     */
    public final BinarySerializer serializer() {
        return SerializerHolder.INSTANCE;
    }
}
