package unnamed;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Merged lazy initializers of child serializers, picked by kind. Kind 3 is the packs map of
 * LanguagePackCatalog: catalog entries by pack id.
 */
public final class SerializerInitializer implements ey0 {
    public final int kind;

    public SerializerInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            default:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, CatalogEntrySerializer.INSTANCE);
        }
    }
}
