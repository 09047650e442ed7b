package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for the entitlement record: element 0 is the source, element 1 the entitled_until
 * date string, both optional.
 */
public final class EntitlementRecordSerializer implements GeneratedSerializer {
    public static final EntitlementRecordSerializer INSTANCE = new EntitlementRecordSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.EntitlementRecord", INSTANCE, 2);
        desc.addElement("source", true);
        desc.addElement("entitled_until", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{nullableString, nullableString};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        int seen = 0;
        String source = null;
        String entitledUntil = null;
        while (true) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                break;
            } else if (index == 0) {
                source = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, nullableString, source);
                seen |= 1;
            } else if (index == 1) {
                entitledUntil = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, nullableString, entitledUntil);
                seen |= 2;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        return new EntitlementRecord(seen, source, entitledUntil);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EntitlementRecord value = (EntitlementRecord) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.source != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, nullableString, value.source);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || value.entitledUntil != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, nullableString, value.entitledUntil);
        }
        composite.endStructure(serialDescriptor);
    }
}
