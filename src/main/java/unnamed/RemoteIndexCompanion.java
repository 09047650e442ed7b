package unnamed;

import kotlinx.serialization.KSerializer;

public final class RemoteIndexCompanion {
    public RemoteIndexCompanion() {
    }

    public final KSerializer serializer() {
        return RemoteIndexSerializer.INSTANCE;
    }
}
