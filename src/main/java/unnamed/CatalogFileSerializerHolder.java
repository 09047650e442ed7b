package unnamed;

public final class CatalogFileSerializerHolder {
    /**
     * Returns the static CatalogFileSerializer instance.
     */
    public final kg1 serializer() {
        return CatalogFileSerializer.instance;
    }
}
