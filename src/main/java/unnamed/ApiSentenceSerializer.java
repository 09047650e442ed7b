/*
 * Converts an ApiSentence to and from any kotlinx.serialization format as a structure with two
 * optional, nullable elements: a text string and a translations list. The static descriptor fixes
 * the element order (0 is text, 1 is translations), and childSerializers, deserialize and
 * serialize all index by it, so the three must change together. The list serializer comes from the
 * lazy array ApiSentence.$childSerializers at index 1, so it is resolved on first use rather than
 * when this class loads. Decoding records which elements appeared in a bit mask and hands that
 * mask to the ApiSentence constructor.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiSentenceSerializer implements GeneratedSerializer {
    public static final ApiSentenceSerializer INSTANCE = new ApiSentenceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The final argument 2 is the element count and must match the addElement calls below; the
        // second argument true marks each element optional, so the input may omit either one.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.language.TatoebaClient.ApiSentence", INSTANCE, 2);
        serialDescriptor.addElement("text", true);
        serialDescriptor.addElement("translations", true);
        descriptor = serialDescriptor;
    }

    /**
     * The order matches the descriptor indices, and both serializers are wrapped as nullable, so a
     * null text or a null list is a legal value.
     */
    @Override public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = ApiSentence.$childSerializers;
        return new KSerializer[]{NullableSerializers.nullable(StringSerializer.INSTANCE), NullableSerializers.nullable((KSerializer) lazySerializers[1].getValue())};
    }

    @Override public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = ApiSentence.$childSerializers;
        boolean decoding = true;
        List translations = null;
        String text = null;
        // Bit 1 means text was read and bit 2 means translations was read; for input holding only
        // translations the mask ends as 2, which lets the constructor tell an absent element from
        // one that is present.
        int seenMask = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain; elements may arrive in any
            // order, so the loop dispatches on the index instead of reading 0 and then 1.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                text = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, text);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                translations = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), translations);
                seenMask |= 2;
            } else {
                // An index outside 0 and 1 goes to ErrorThrowers.throwUnknownField, and this
                // method then returns null instead of building a sentence.
                ErrorThrowers.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask sits between text and translations in the constructor's argument order.
        return new ApiSentence(text, seenMask, translations);
    }

    @Override public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override public final void serialize(Encoder encoder, Object value) {
        ApiSentence sentence = (ApiSentence) value;
        // getClass() dereferences the value, so a null sentence fails here before any output is
        // started.
        sentence.getClass();
        List translations = sentence.translations;
        String text = sentence.text;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginMessage = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = ApiSentence.$childSerializers;
        boolean shouldEncodeElementDefault = beginMessage.shouldEncodeElementDefault(serialDescriptor, 0);
        // An element is written when it is non-null or the format asks for defaults; with text
        // null and defaults not requested, the text key is left out, and decoding that output
        // yields null text with bit 1 clear.
        if (shouldEncodeElementDefault || text != null) {
            beginMessage.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, text);
        }
        boolean shouldEncodeElementDefault2 = beginMessage.shouldEncodeElementDefault(serialDescriptor, 1);
        if (shouldEncodeElementDefault2 || translations != null) {
            beginMessage.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), translations);
        }
        beginMessage.endStructure(serialDescriptor);
    }
}
