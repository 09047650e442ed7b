package unnamed;

import kotlinx.serialization.KSerializer;

public final class TatoebaTranslationCompanion {
    public final KSerializer serializer() {
        return TatoebaTranslationSerializer.INSTANCE;
    }
}
