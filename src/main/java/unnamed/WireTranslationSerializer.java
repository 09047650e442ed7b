/*
 * Serializes WireTranslation with kotlinx.serialization as a two-element structure: element 0 is
 * the int id and element 1 is the string translation. deserialize reads elements in whatever order
 * the decoder reports them and records each one it sees as a bit in a mask. That mask is passed to
 * the WireTranslation constructor together with the values. serialize always writes both elements
 * in index order.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class WireTranslationSerializer implements GeneratedSerializer {

    public static final WireTranslationSerializer INSTANCE = new WireTranslationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 2 must agree with the two addElement calls and with the index
        // checks in deserialize.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.cloud.WireTranslation", INSTANCE, 2);
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("translation", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the element indexes: the int serializer for 0, the string
        // serializer for 1.
        return new KSerializer[]{IntSerializerFactory.INSTANCE, StringValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        int i = 0;
        String strDecodeStringElement = null;
        boolean z = true;
        int i2 = 0;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex != 0) {
                if (iDecodeElementIndex != 1) {
                    // Any index other than 0, 1 or -1 goes to the unknown-field helper, and
                    // deserialize returns null if that helper returns.
                    ErrorThrowers.throwUnknownField(iDecodeElementIndex);
                    return null;
                }
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                // Bit value 2 marks the translation as seen; both elements give a mask of 3, only
                // the id gives 1.
                i |= 2;
            } else {
                i2 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // An element that never arrived is passed with its starting value: 0 for the id, null for
        // the translation.
        return new WireTranslation(i, i2, strDecodeStringElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        WireTranslation value = (WireTranslation) obj;
        // Null check: getClass() throws NullPointerException before any element is written.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginMessage = valueEncoder.beginStructure(serialDescriptor);
        compositeEncoderBeginMessage.encodeIntElement(serialDescriptor, 0, value.id);
        compositeEncoderBeginMessage.encodeStringElement(serialDescriptor, 1, value.translation);
        compositeEncoderBeginMessage.endStructure(serialDescriptor);
    }
}
