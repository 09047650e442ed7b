package unnamed;

import kotlinx.serialization.KSerializer;

public final class TranslationBackendCompanion {
    public final KSerializer serializer() {
        return (KSerializer) TranslationBackend.$cachedSerializer$delegate.getValue();
    }
}
