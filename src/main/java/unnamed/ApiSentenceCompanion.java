package unnamed;

import kotlinx.serialization.KSerializer;

public final class ApiSentenceCompanion {
    public final KSerializer serializer() {
        return ApiSentenceSerializer.INSTANCE;
    }
}
