/*
 * Serializes ImageInfo as a structure of four optional elements: three strings and a map.
 * deserialize reads elements in whatever order the format supplies them. It records each one seen
 * as a bit in a mask and passes that mask to the ImageInfo constructor. serialize omits any field
 * still at its default, "" or an empty map, unless the encoder asks for defaults.
 */
package unnamed;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;
import kotlin.Lazy;

public final class ImageInfoSerializer implements GeneratedSerializer {
    public static final ImageInfoSerializer INSTANCE = new ImageInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor holds four elements, each marked optional by the true flag.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.lorvirix.audio.sources.CommonsClient.ImageInfo", INSTANCE, 4);
        generatedDescriptor.addElement("url", true);
        generatedDescriptor.addElement("mediatype", true);
        generatedDescriptor.addElement("descriptionurl", true);
        generatedDescriptor.addElement("extmetadata", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = ImageInfo.childSerializers;
        // Only the map's serializer comes from ImageInfo's lazy list, at index 3, and its getValue
        // creates it on first use.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazyArr[3].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ImageInfo.childSerializers;
        int i = 0;
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        Map map = null;
        while (z) {
            int i2 = composite.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (i2 == -1) {
                z = false;
            } else if (i2 == 0) {
                str = composite.decodeStringElement(serialDescriptor, 0);
                // Bits 1, 2, 4 and 8 stand for elements 0 to 3. Example: input with only url and
                // extmetadata gives i = 1 | 8 = 9.
                i |= 1;
            } else if (i2 == 1) {
                str2 = composite.decodeStringElement(serialDescriptor, 1);
                i |= 2;
            } else if (i2 == 2) {
                str3 = composite.decodeStringElement(serialDescriptor, 2);
                i |= 4;
            } else if (i2 == 3) {
                // The map decoded so far is passed as the previous value, for formats that merge a
                // repeated element.
                map = (Map) composite.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), map);
                i |= 8;
            } else {
                ErrorThrowers.throwUnknownField(i2);
                return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask tells the constructor which of the four fields were actually read.
        return new ImageInfo(i, str, str2, str3, map);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ImageInfo imageInfo = (ImageInfo) obj;
        imageInfo.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder s = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ImageInfo.childSerializers;
        // Example: a url of "" is skipped unless shouldEncodeElementDefault returns true for
        // element 0.
        if (s.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(imageInfo.url, "")) {
            s.encodeStringElement(serialDescriptor, 0, imageInfo.url);
        }
        if (s.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(imageInfo.mediaType, "")) {
            s.encodeStringElement(serialDescriptor, 1, imageInfo.mediaType);
        }
        if (s.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(imageInfo.descriptionUrl, "")) {
            s.encodeStringElement(serialDescriptor, 2, imageInfo.descriptionUrl);
        }
        if (s.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(imageInfo.extMetadata, EmptyMap.INSTANCE)) {
            s.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), imageInfo.extMetadata);
        }
        s.endStructure(serialDescriptor);
    }
}
