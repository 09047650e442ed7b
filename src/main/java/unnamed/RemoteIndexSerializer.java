package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** A dictionary's remote index as its update check reads it: revision and download URL, both optional. */
public final class RemoteIndexSerializer implements GeneratedSerializer {
    public static final RemoteIndexSerializer INSTANCE = new RemoteIndexSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("RemoteIndex", INSTANCE, 2);
        serialDescriptor.addElement("revision", true);
        serialDescriptor.addElement("downloadUrl", true);
        descriptor = serialDescriptor;
    }

    @Override public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{NullableSerializers.nullable(stringSerializer), NullableSerializers.nullable(stringSerializer)};
    }

    @Override public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenMask = 0;
        String revision = null;
        String downloadUrl = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                revision = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, revision);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                downloadUrl = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, downloadUrl);
                seenMask |= 2;
            } else {
                ErrorThrowers.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new RemoteIndex(seenMask, revision, downloadUrl);
    }

    @Override public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public final void serialize(Encoder encoder, Object value) {
        RemoteIndex remoteIndex = (RemoteIndex) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || remoteIndex.revision != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, remoteIndex.revision);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || remoteIndex.downloadUrl != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, remoteIndex.downloadUrl);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
