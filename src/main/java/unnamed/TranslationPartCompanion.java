package unnamed;

import kotlinx.serialization.KSerializer;

public final class TranslationPartCompanion {
    public final KSerializer serializer() {
        return TranslationPartSerializer.INSTANCE;
    }
}
