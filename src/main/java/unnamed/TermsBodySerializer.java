/*
 * kotlinx.serialization serializer for TermsBody with three required string elements: version,
 * locale and text, at indices 0, 1 and 2. serialize writes all three in index order inside one
 * structure. deserialize accepts them in whatever order the decoder reports, sets one bit per
 * element seen and passes that mask with the values to the TermsBody constructor. INSTANCE and the
 * descriptor are built once, when the class loads.
 */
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

public final class TermsBodySerializer implements GeneratedSerializer {
    public static final TermsBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TermsBodySerializer serializer = new TermsBodySerializer();
        INSTANCE = serializer;
        // The element count 3 must match the three addElement calls; false marks each element as
        // not optional.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.TermsBody", serializer, 3);
        desc.addElement("version", false);
        desc.addElement("locale", false);
        desc.addElement("text", false);
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer per element, in descriptor index order.
        StringSerializer ss = StringSerializer.INSTANCE;
        return new KSerializer[]{ss, ss, ss};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit 1 marks version, bit 2 locale and bit 4 text; input holding only version and text
        // gives mask 5 and leaves locale null.
        int fieldMask = 0;
        SerialDescriptor serialDescriptor = descriptor;
        String locale = null;
        String text = null;
        String version = null;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean running = true;
        while (running) {
            int element = composite.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop when the decoder has no more
            // elements.
            if (element == -1) {
                running = false;
            } else {
                final int fieldBit = 1;
                if (element != 0) {
                    if (element != fieldBit) {
                        int elem = 2;
                        if (element == elem) {
                            text = composite.decodeStringElement(serialDescriptor, elem);
                            fieldMask |= 4;
                        } else {
                            // Any index outside 0 to 2 goes to throwUnknownField.
                            ErrorReporter3.throwUnknownField(element);
                            return null;
                        }
                    } else {
                        locale = composite.decodeStringElement(serialDescriptor, fieldBit);
                        fieldMask |= 2;
                    }
                } else {
                    version = composite.decodeStringElement(serialDescriptor, 0);
                    fieldMask |= fieldBit;
                }
            }
        }
        // The structure is closed before the object is built, once all elements have been read.
        composite.endStructure(serialDescriptor);
        return new TermsBody(fieldMask, version, locale, text);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TermsBody v = (TermsBody) obj;
        // A null value throws NullPointerException here; a value that is not a TermsBody fails the
        // cast first.
        v.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        String a = v.version;
        CompositeEncoder enc = output;
        // Elements are written with the indices 0, 1 and 2 that deserialize maps back to version,
        // locale and text.
        enc.encodeStringElement(serialDescriptor, 0, a);
        String b = v.locale;
        enc.encodeStringElement(serialDescriptor, 1, b);
        String c = v.text;
        enc.encodeStringElement(serialDescriptor, 2, c);
        output.endStructure(serialDescriptor);
    }
}
