/*
 * Supplies the shared OnlineTtsChoiceSerializer instance whenever a KSerializer is requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class TableSerializerProvider {
    public final KSerializer serializer() {
        return OnlineTtsChoiceSerializer.INSTANCE;
    }
}
