package unnamed;

public final class SerializerProvider {
    /**
     * Always returns the same SignInRequestBodySerializer instance.
     */
    public final kg1 serializer() {
        return SignInRequestBodySerializer.INSTANCE;
    }
}
