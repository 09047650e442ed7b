package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** SerializationChecks.throwMissingFields, as the language-pack catalog calls it. */
public final class MissingFields {
    public static void report(int seen, int required, SerialDescriptor descriptor) {
        SerializationChecks.throwMissingFields(seen, required, descriptor);
    }
}
