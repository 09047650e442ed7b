package unnamed;

public final class SerializerAdapter implements z11 {
    public final BinarySerializer serializer;

    public SerializerAdapter(BinarySerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        return new BinarySerializer[]{serializer};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final p23 getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }
}
