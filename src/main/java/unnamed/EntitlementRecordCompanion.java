package unnamed;

import kotlinx.serialization.KSerializer;

public final class EntitlementRecordCompanion {
    public final KSerializer serializer() {
        return EntitlementRecordSerializer.INSTANCE;
    }
}
