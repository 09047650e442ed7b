/*
 * Base deserializer for collections. decodeCollection makes a builder with createBuilder and reads
 * elements into it one index at a time from a kotlinx.serialization composite decoder. It then
 * turns the builder into the result with buildResult, and subclasses supply every builder
 * operation.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import java.util.Iterator;

public abstract class CollectionDecoder implements BinarySerializer {
    @Override
    public Object deserialize(Decoder decoder) {
        return decodeCollection(decoder);
    }

    public final Object decodeCollection(Decoder decoder) {
        Object builder = createBuilder();
        // Decoded indexes are shifted by the builder's starting size, so elements land after
        // anything createBuilder already put there; with size 0, index 2 stays 2.
        int size = builderSize(builder);

        CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
        while (true) {
            int index = compositeDecoder.decodeElementIndex(getDescriptor());
            // -1 is the decoder's done signal; any other value is an element index.
            if (index != -1) {
                readElement(compositeDecoder, index + size, builder);
            } else {
                break;
            }
        }
        compositeDecoder.endStructure(getDescriptor());

        return buildResult(builder);
    }

    public abstract Object createBuilder();

    public abstract int builderSize(Object builder);

    public abstract Iterator builderIterator(Object builder);

    public abstract int sizeOf(Object collection);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object collection);

    public abstract Object buildResult(Object builder);
}
