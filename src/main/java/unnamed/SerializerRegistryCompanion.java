package unnamed;

public final class SerializerRegistryCompanion {
    /**
     * Returns the value of SerializerRegistry.serializerLazy, computed on first access and reused
     * after.
     */
    public final kg1 serializer() {
        return (kg1) SerializerRegistry.serializerLazy.getValue();
    }
}
