package unnamed;

public final class SerializerAccess2 {
    /**
     * Returns the value held in TranslationBackend.lazySerializer, cast to BinarySerializer; the
     * Lazy computes it on first access.
     */
    public final BinarySerializer serializer() {
        return (BinarySerializer) TranslationBackend.lazySerializer.getValue();
    }
}
