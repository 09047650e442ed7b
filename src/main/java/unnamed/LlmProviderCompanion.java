package unnamed;

import kotlinx.serialization.KSerializer;

public final class LlmProviderCompanion {
    public final KSerializer serializer() {
        return (KSerializer) LlmProvider.cachedSerializer.getValue();
    }
}
