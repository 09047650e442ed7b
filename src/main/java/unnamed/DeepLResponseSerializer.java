/*
 * Serializes and deserializes DeepLResponse with kotlinx.serialization as a structure with one
 * element, translations, whose list serializer comes lazily from DeepLResponse.childSerializers.
 * deserialize reads elements until the decoder reports the end. It records which elements were
 * present in a bit mask and passes that mask to the DeepLResponse constructor. serialize writes
 * the list or omits it by the rule noted below. The static descriptor is built once at class load
 * and is shared by both directions.
 */
package unnamed;

import kotlin.Lazy;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class DeepLResponseSerializer implements GeneratedSerializer {
    public static final DeepLResponseSerializer INSTANCE = new DeepLResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor has one element, and passing true to addElement marks translations
        // optional, so input without it still decodes.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.DeepLBackend.DeepLResponse", INSTANCE, 1);
        serialDescriptor.addElement("translations", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Resolves the lazy serializer at index 0, so the format sees the same list serializer
        // that is used for the element.
        return new KSerializer[]{(KSerializer) DeepLResponse.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = DeepLResponse.childSerializers;
        List list = null;
        // Bit 0 of i records that translations was read; if the input omits it, i stays 0 and list
        // stays null.
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure marker and ends the loop.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    list = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), list);
                    i |= 1;
                } else {
                    // Any index other than 0 is an unknown field and is reported through the error
                    // helper.
                    ErrorThrowers.throwUnknownField(elementIndex);
                    return null;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new DeepLResponse(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        List list = ((DeepLResponse) obj).translations;
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = valueEncoder.beginStructure(descriptor);
        Lazy[] serializers = DeepLResponse.childSerializers;
        // The list is only written when defaults are encoded or it is not empty
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(list, EmptyList2.INSTANCE)) {
            KSerializer serializer = (KSerializer) serializers[0].getValue();
            compositeEncoder.encodeSerializableElement(descriptor, 0, serializer, list);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
