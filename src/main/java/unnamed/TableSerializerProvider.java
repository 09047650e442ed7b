package unnamed;

public final class TableSerializerProvider {
    /**
     * Every call returns the same OnlineTtsChoiceSerializer.INSTANCE object.
     */
    public final BinarySerializer serializer() {
        return OnlineTtsChoiceSerializer.INSTANCE;
    }
}
