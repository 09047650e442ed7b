package unnamed;

import kotlinx.serialization.KSerializer;

public final class LanguagePackCatalogCompanion {
    public LanguagePackCatalogCompanion() {
    }

    public final KSerializer serializer() {
        return LanguagePackCatalogSerializer.INSTANCE;
    }
}
