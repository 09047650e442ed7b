/*
 * Hands out the shared CatalogFileSerializer instance as this type's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CatalogFileSerializerHolder {
    public final KSerializer serializer() {
        return CatalogFileSerializer.instance;
    }
}
