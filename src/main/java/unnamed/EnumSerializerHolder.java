/*
 * Returns the KSerializer held in yf1.a whenever a serializer is requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class EnumSerializerHolder {
    public final KSerializer serializer() {
        return yf1.a;
    }
}
