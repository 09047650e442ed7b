package unnamed;

import kotlinx.serialization.KSerializer;

public final class ProviderSettingsCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ProviderSettings.cachedSerializer.getValue();
    }
}
