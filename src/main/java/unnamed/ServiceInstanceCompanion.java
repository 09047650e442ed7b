package unnamed;

import kotlinx.serialization.KSerializer;

public final class ServiceInstanceCompanion {
    public final KSerializer serializer() {
        return ServiceInstanceSerializer.INSTANCE;
    }
}
