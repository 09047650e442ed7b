/*
 * Serializes a ListWrapper as a list whose elements are handled by ElementSerializer, using
 * kotlinx.serialization encoder and decoder types. Writing goes element by element through a
 * composite encoder, while reading delegates to ArrayListCodec and wraps the list it returns. One
 * shared INSTANCE and a static descriptor are set at class initialization.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListSerializer implements BinarySerializer {

    public final SerialDescriptor getDescriptor() {
        return ListSerializer.descriptor;
    }

    /**
     * list2.getClass() makes a null value fail before the encoder is touched. The list descriptor
     * wraps the element serializer's descriptor, and requireNonNull fails fast if that descriptor
     * is null. Elements are written by index from 0 to size minus 1, in iterator order, and
     * endMessage closes the composite afterwards.
     */
    public final void serialize(final ValueEncoder valueEncoder, final Object o) {
        final ListWrapper list2 = (ListWrapper) o;
        list2.getClass();
        JsonSerializerSupport.checkEncoder(valueEncoder);
        final BinarySerializer elementSerializer = ElementSerializer.INSTANCE;
        final ArrayListType canonicalDescriptor = new ArrayListType(Objects.<SerialDescriptor>requireNonNull(elementSerializer.getDescriptor()));
        final int size = list2.size();
        final CompositeEncoder beginMessage = valueEncoder.beginMessage(canonicalDescriptor);
        final Iterator iterator = list2.iterator();
        for (int i = 0; i < size; ++i) {
            ((CompositeEncoderImpl) beginMessage).encodeElement(canonicalDescriptor, i, elementSerializer, iterator.next());
        }
        beginMessage.endMessage(canonicalDescriptor);
    }

    /**
     * Decoding uses the same element serializer as encoding, and the decoded collection is cast to
     * List before it is wrapped.
     */
    public final Object deserialize(final Decoder decoder) {
        JsonSerializerSupport.checkDecoder(decoder);
        return new ListWrapper((List) new ArrayListCodec(ElementSerializer.INSTANCE).decodeCollection(decoder));
    }

    static {
        INSTANCE = new ListSerializer();
        descriptor = ListDescriptor.INSTANCE;
    }

    /**
     * getDescriptor returns this shared ListDescriptor, not the ArrayListType that serialize
     * builds on each call.
     */
    public static final ListDescriptor descriptor;
    public static final ListSerializer INSTANCE;
}
