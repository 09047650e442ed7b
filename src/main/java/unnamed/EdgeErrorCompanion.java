package unnamed;

import kotlinx.serialization.KSerializer;

public final class EdgeErrorCompanion {
    public final KSerializer serializer() {
        return EdgeErrorSerializer.INSTANCE;
    }
}
