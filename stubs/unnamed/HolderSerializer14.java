// Stands in for kotlinx-serialization-json's JsonElementSerializer (the serializer of the JsonElement copy ResultBase)
// under the name the code uses: INSTANCE is the real serializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class HolderSerializer14 {
    public static final KSerializer INSTANCE = JsonElementSerializer.INSTANCE;
}
