/*
 * kotlinx.serialization serializer for CommonsPage, which has three elements: title, missing and
 * imageinfo. deserialize reads the elements in any order and records which ones were present in a
 * bitmask that it passes to the CommonsPage constructor. serialize leaves out elements equal to
 * "", false or EmptyList.INSTANCE unless the format asks for defaults. Both directions get the
 * imageinfo serializer from the lazy CommonsPage.childSerializers array.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlin.Lazy;

public final class PageSerializer implements GeneratedSerializer {
    public static final PageSerializer INSTANCE = new PageSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Elements get the indexes 0, 1 and 2 in the order they are added here, and deserialize
        // and serialize rely on those indexes.
        GeneratedDescriptor generated = new GeneratedDescriptor("com.lorvirix.audio.sources.CommonsClient.Page", INSTANCE, 3);
        generated.addElement("title", true);
        generated.addElement("missing", true);
        generated.addElement("imageinfo", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order of this array must match the element indexes: String for title, Boolean for
        // missing, and the lazily resolved serializer at slot 2 for imageinfo.
        Lazy[] cachedSerializers = CommonsPage.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) cachedSerializers[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Lazy[] cachedSerializers = CommonsPage.childSerializers;
        boolean reading = true;
        // Bit 1 marks title, bit 2 marks missing and bit 4 marks imageinfo; for example, input
        // with only title and imageinfo gives mask 5.
        int mask = 0;
        boolean missing = false;
        String title = null;
        List imageInfo = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = input.decodeStringElement(serialDesc, 0);
                mask |= 1;
            } else if (index == 1) {
                missing = input.decodeBooleanElement(serialDesc, 1);
                mask |= 2;
            } else if (index == 2) {
                // The value decoded so far is passed in as the previous value, so a format that
                // repeats the key can merge into it.
                imageInfo = (List) input.decodeSerializableElement(serialDesc, 2, (KSerializer) cachedSerializers[2].getValue(), imageInfo);
                mask |= 4;
            } else {
                // Any index above 2 goes to throwUnknownField.
                ErrorThrowers.throwUnknownField(index);
                return null;
            }
        }
        input.endStructure(serialDesc);
        // Elements that were never read stay null or false, and the mask tells the constructor
        // which ones were actually present.
        return new CommonsPage(mask, title, missing, imageInfo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CommonsPage page = (CommonsPage) value;
        List imageInfo = page.imageInfo;
        boolean missing = page.missing;
        String title = page.title;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        Lazy[] cachedSerializers = CommonsPage.childSerializers;
        // fields equal to their defaults are skipped unless the format asks for them
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(title, "")) {
            output.encodeStringElement(serialDesc, 0, title);
        }
        // For example, with defaults not forced, a page with title "Foo" and missing false writes
        // only title.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || missing) {
            output.encodeBooleanElement(serialDesc, 1, missing);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(imageInfo, EmptyList.INSTANCE)) {
            KSerializer serializer = (KSerializer) cachedSerializers[2].getValue();
            output.encodeSerializableElement(serialDesc, 2, serializer, imageInfo);
        }
        output.endStructure(serialDesc);
    }
}
