package unnamed;

import kotlinx.serialization.KSerializer;

public final class CatalogEntryCompanion {
    public CatalogEntryCompanion() {
    }

    public final KSerializer serializer() {
        return CatalogEntrySerializer.INSTANCE;
    }
}
