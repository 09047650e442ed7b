package unnamed;

public final class SerializerHolder5 {
    public final BinarySerializer serializer() {
        return TermsBodySerializer.INSTANCE;
    }
}
