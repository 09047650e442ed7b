/*
 * Supplies the ImageInfoSerializer singleton as this provider's KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider5 {
    public final KSerializer serializer() {
        return ImageInfoSerializer.INSTANCE;
    }
}
