/*
 * Converts CatalogFile values to and from a kotlinx.serialization structure of five elements:
 * path, url, size, sha256 and gzip. The descriptor is built once in the static block and shared by
 * both directions. Decoding takes elements in whatever order the decoder returns them and records
 * each one read as a bit in a mask that is passed to the CatalogFile constructor. Encoding writes
 * the first four elements every time and gzip only when the format or the flag calls for it.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CatalogFileSerializer implements GeneratedSerializer {
    public static final CatalogFileSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        CatalogFileSerializer serializer = new CatalogFileSerializer();
        instance = serializer;
        // The element count 5 matches the five addElement calls here and the five child
        // serializers; gzip alone is added with the flag set to true.
        GeneratedDescriptor generated = new GeneratedDescriptor("com.lorvirix.language.CatalogFile", serializer, 5);
        generated.addElement("path", false);
        generated.addElement("url", false);
        generated.addElement("size", false);
        generated.addElement("sha256", false);
        generated.addElement("gzip", true);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array position equals element index: strings at 0, 1 and 3, a long for size at 2, a
        // boolean for gzip at 4.
        KSerializer[] serializers = new KSerializer[5];
        KSerializer stringSerializer = StringValueSerializer.instance;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = LongValueSerializer.instance;
        serializers[3] = stringSerializer;
        serializers[4] = BooleanValueSerializer.instance;
        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        long size = 0L;
        // Elements absent from the input keep these starting values: null strings, size 0 and gzip
        // false.
        String path = null;
        String url = path;
        String sha256 = path;
        boolean gzip = false;
        // Bit values are path 1, url 2, size 4, sha256 8 and gzip 16; input holding every element
        // but gzip ends with mask 15.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    gzip = input.decodeBooleanElement(desc, 4);
                                    mask |= 16;
                                    continue;
                                }
                                // Any index outside 0 to 4 goes to ErrorThrowers.throwUnknownField
                                // instead of being skipped.
                                ErrorThrowers.throwUnknownField(index);
                                return null;
                            }
                            sha256 = input.decodeStringElement(desc, 3);
                            mask |= 8;
                            continue;
                        }
                        size = input.decodeLongElement(desc, 2);
                        mask |= 4;
                        continue;
                    }
                    url = input.decodeStringElement(desc, 1);
                    mask |= 2;
                    continue;
                }
                path = input.decodeStringElement(desc, 0);
                mask |= 1;
                continue;
            }
            reading = false;
        }
        input.endStructure(desc);
        return new CatalogFile(mask, path, url, size, sha256, gzip);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CatalogFile file = (CatalogFile) value;
        // getClass() makes a null value fail with NullPointerException before any structure is
        // begun.
        file.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        String path = file.path;
        boolean gzip = file.gzip;
        CompositeEncoder impl = output;
        impl.encodeStringElement(desc, 0, path);
        impl.encodeStringElement(desc, 1, file.url);
        impl.encodeLongElement(desc, 2, file.size);
        impl.encodeStringElement(desc, 3, file.sha256);
        // A false gzip is left out unless the format asks to encode defaults, so with defaults off
        // a false flag yields only four elements.
        if (impl.shouldEncodeElementDefault(desc, 4) || gzip) {
            impl.encodeBooleanElement(desc, 4, gzip);
        }
        output.endStructure(desc);
    }
}
