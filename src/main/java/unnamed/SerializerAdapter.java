/*
 * Partial GeneratedSerializer around one KSerializer. childSerializers reports the wrapped
 * serializer as the only child, while deserialize, getDescriptor and serialize each throw
 * IllegalStateException, so the adapter serves only child lookup.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SerializerAdapter implements GeneratedSerializer {
    public final KSerializer serializer;

    public SerializerAdapter(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A new one-element array is built on each call, so a caller that edits it does not change
        // later results.
        return new KSerializer[]{serializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }
}
