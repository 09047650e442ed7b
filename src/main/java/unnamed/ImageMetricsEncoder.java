/*
 * Writes a te6 event to a y02 writer as four fields. Each field is keyed by a bs0 descriptor that
 * is built once when the class loads, from a q05 annotation map with its own yz4 tag, 1 to 4. Only
 * the image format and the original size come from the event. The compressed size and the fourth
 * field, which has an empty name, are always written as null.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ImageMetricsEncoder implements x02 {
    public static final ImageMetricsEncoder INSTANCE = new ImageMetricsEncoder();
    public static final bs0 imageFormatDescriptor;
    public static final bs0 originalImageSizeDescriptor;
    public static final bs0 compressedImageSizeDescriptor;
    public static final bs0 ignoredDescriptor;

    static {
        // Each descriptor pairs its field name with an immutable copy of a map carrying its tag,
        // and the tags 1 to 4 are what tell the four fields apart.
        HashMap hashMap = ClassRegistry.annotationMap(q05.class, new yz4(1));
        imageFormatDescriptor = new bs0("imageFormat", ClassRegistry.immutableCopy(hashMap));

        HashMap hashMap2 = ClassRegistry.annotationMap(q05.class, new yz4(2));
        originalImageSizeDescriptor = new bs0("originalImageSize", ClassRegistry.immutableCopy(hashMap2));

        HashMap hashMap3 = ClassRegistry.annotationMap(q05.class, new yz4(3));
        compressedImageSizeDescriptor = new bs0("compressedImageSize", ClassRegistry.immutableCopy(hashMap3));

        HashMap hashMap4 = ClassRegistry.annotationMap(q05.class, new yz4(4));
        ignoredDescriptor = new bs0("", ClassRegistry.immutableCopy(hashMap4));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Both casts are unchecked, so any other event or writer type fails here with
        // ClassCastException.
        te6 event = (te6) obj;
        y02 schemaWriter = (y02) obj2;
        schemaWriter.a(imageFormatDescriptor, event.a);
        schemaWriter.a(originalImageSizeDescriptor, event.b);
        schemaWriter.a(compressedImageSizeDescriptor, null);
        schemaWriter.a(ignoredDescriptor, null);
    }
}
