package unnamed;

public final class SerializerProvider5 {
    /**
     * Always returns the shared instance; nothing is built per call.
     */
    public final BinarySerializer serializer() {
        return ImageInfoSerializer.INSTANCE;
    }
}
