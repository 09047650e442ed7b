/*
 * Returns the shared SignInRequestBodySerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return SignInRequestBodySerializer.INSTANCE;
    }
}
