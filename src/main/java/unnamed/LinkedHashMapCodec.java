/*
 * Serializes a string-keyed LinkedHashMap as one flat run of alternating key and value elements
 * under a MapDescriptor. Decoding fills a new LinkedHashMap, with readElement taking a key at the
 * given index and its value from the next index; buildResult returns the map itself. Encoding
 * walks the entry set in iteration order, putting entry k's key at index 2k and its value at 2k+1.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedHashMapCodec extends CollectionDecoder {

    /**
     * Serializer used for the map's values; keys always go through StringSerializer.
     */
    public final BinarySerializer keyCodec;
    public final MapDescriptor descriptor;

    public LinkedHashMapCodec(BinarySerializer eSerializer) {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        this.keyCodec = eSerializer;
        // Keys are described by StringSerializer's descriptor and values by the given serializer's
        // descriptor.
        this.descriptor = new MapDescriptor(stringSerializer.descriptor, eSerializer.getDescriptor());
    }

    @Override
    public final Object createBuilder() {
        return new LinkedHashMap();
    }

    @Override
    public final Iterator builderIterator(Object obj) {
        Map map = (Map) obj;
        return map.entrySet().iterator();
    }

    @Override
    public final int builderSize(Object obj) {
        LinkedHashMap map = (LinkedHashMap) obj;
        // Counts elements, not entries: each entry is a key plus a value, so a map of 3 entries
        // reports 6.
        return map.size() * 2;
    }

    @Override
    public final int sizeOf(Object obj) {
        Map map = (Map) obj;
        return map.size();
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        Map map = (Map) builder;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        MapDescriptor mapDescriptor = this.descriptor;
        // Keys are decoded fresh, with no previous value to merge into.
        Object key = decoder.decodeSerializableElement(mapDescriptor, index, stringSerializer, (Object) null);
        // The decoder must hand back the value slot directly after the key.
        int next = decoder.decodeElementIndex(mapDescriptor);
        // A key at index 4 needs its value at index 5. Any other returned index is reported, with
        // both indices, through throwWithValue.
        if (next == index + 1) {
            // On a duplicate key, a non-primitive value is decoded over the existing one fetched
            // with getOrFail; otherwise the new value simply replaces it.
            boolean containsKey = map.containsKey(key);
            BinarySerializer otherSerializer = this.keyCodec;
            // An existing entry is merged into unless the value is a primitive
            map.put(key,
                    containsKey && !(otherSerializer.getDescriptor().getKind() instanceof ResultKind)
                            ? decoder.decodeSerializableElement(mapDescriptor, next, (BinarySerializer) otherSerializer, MapsKt.getOrFail(map, key))
                            : decoder.decodeSerializableElement(mapDescriptor, next, (BinarySerializer) otherSerializer, (Object) null));
        } else {
            OperationHelper.throwWithValue(CommonHelpers.concatWithInts("Value must follow key in a map, index for key: ", index, next, ", returned index for value: "));
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object buildResult(Object obj) {
        LinkedHashMap map = (LinkedHashMap) obj;
        return map;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        this.sizeOf(value);
        MapDescriptor mapDescriptor = this.descriptor;
        CompositeEncoder composite = encoder.beginMessage(mapDescriptor);

        Iterator iterator = this.builderIterator(value);
        // index counts elements, so it advances by two per entry.
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            // The third entry, for example, writes its key at index 4 and its value at index 5.
            int valueIndex = index + 1;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            CompositeEncoderImpl compositeImpl = (CompositeEncoderImpl) composite;
            compositeImpl.encodeSerializableElement(mapDescriptor, index, stringSerializer, key);
            index += 2;
            compositeImpl.encodeSerializableElement(mapDescriptor, valueIndex, (BinarySerializer) this.keyCodec, entryValue);
        }

        // Must come after every entry so the structure opened by beginMessage is closed.
        composite.endStructure(mapDescriptor);
    }
}
