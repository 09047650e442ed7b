/*
 * Serializes a record of three strings with kotlinx.serialization. The descriptor is built once in
 * the static block, with elements component, license and attribution at indices 0, 1 and 2.
 * serialize writes the three strings in index order. deserialize reads the elements in whatever
 * order the decoder reports them and records each one read in a bit mask. It then passes the mask
 * and the values to the ManifestLicense constructor.
 */
package unnamed;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ManifestLicenseSerializer implements GeneratedSerializer {
    public static final ManifestLicenseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ManifestLicenseSerializer obj = new ManifestLicenseSerializer();
        INSTANCE = obj;
        // 3 is the number of elements; the descriptor also refers back to this serializer
        // instance.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.language.ManifestLicense", obj, 3);
        // false marks each element as not optional.
        generatedDescriptor.addElement("component", false);
        generatedDescriptor.addElement("license", false);
        generatedDescriptor.addElement("attribution", false);
        descriptor = generatedDescriptor;
    }

    public ManifestLicenseSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer serves all three elements, in the same order as the descriptor's
        // indices.
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ManifestLicenseSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String str = null;
        int elementIndex;
        // Bits 0, 1 and 2 record whether component, license and attribution were read; reading all
        // three gives 7, and a record with no license gives 5.
        int mask = 0;
        String str2 = null;
        String str3 = null;
        var decoding = 1;
        while (decoding != 0) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the decoder has no more
            // elements.
            elementIndex = beginStructure.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            // Any index outside 0 to 2 is passed to
                            // ErrorThrowers.throwUnknownField.
                            ErrorThrowers.throwUnknownField(elementIndex);
                            return null;
                        } else {
                            str3 = beginStructure.decodeStringElement(descriptor, 2);
                            mask |= 4;
                        }
                    } else {
                        str2 = beginStructure.decodeStringElement(descriptor, 1);
                        mask |= 2;
                    }
                } else {
                    str = beginStructure.decodeStringElement(descriptor, 0);
                    mask |= 1;
                }
            } else {
                decoding = 0;
            }
        }

        beginStructure.endStructure(descriptor);
        // An element never read stays null with its bit clear, and the mask tells the constructor
        // which fields arrived.
        return new ManifestLicense(mask, str, str2, str3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ManifestLicense license = (ManifestLicense) value;
        // getClass() throws NullPointerException for a null value before any output is begun.
        license.getClass();
        SerialDescriptor descriptor = ManifestLicenseSerializer.descriptor;
        // All three elements are written each time, between beginStructure and endStructure.
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        CompositeEncoder compositeEncoder = beginStructure;
        compositeEncoder.encodeStringElement(descriptor, 0, license.component);
        compositeEncoder.encodeStringElement(descriptor, 1, license.license);
        compositeEncoder.encodeStringElement(descriptor, 2, license.attribution);
        beginStructure.endStructure(descriptor);
    }
}
