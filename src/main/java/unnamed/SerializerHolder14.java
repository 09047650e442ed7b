/*
 * Returns the shared HolderSerializer14 instance whenever a serializer is requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder14 {
    public final KSerializer serializer() {
        return HolderSerializer14.INSTANCE;
    }
}
