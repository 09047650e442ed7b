/*
 * Serializes a WireBox as a plain list of four integers in the order left, top, right, bottom, and
 * rebuilds a WireBox from such a list. Both directions delegate to one shared list serializer
 * built in the static block, and its descriptor is reused, so on the wire a box looks exactly like
 * an integer list.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class BoxSerializer implements KSerializer {
    public static final BoxSerializer INSTANCE = new BoxSerializer();
    public static final SerialDescriptor descriptor;
    public static final ArrayListSerializer listSerializer;

    static {
        KSerializer intSerializerFactory = IntSerializerFactory.INSTANCE;
        ArrayListSerializer arrayListCodec = new ArrayListSerializer(intSerializerFactory);
        listSerializer = arrayListCodec;
        descriptor = arrayListCodec.getDescriptor();

    }

    @Override
    public final void serialize(Encoder valueEncoder, Object obj) {
        // Example: WireBox(1, 2, 3, 4) is written as [1, 2, 3, 4]; each field's position is fixed
        // by its array index.
        Integer[] numArr = new Integer[4];
        WireBox wireBox = (WireBox) obj;
        wireBox.getClass();

        numArr[0] = wireBox.left;
        numArr[1] = wireBox.top;
        numArr[2] = wireBox.right;
        numArr[3] = wireBox.bottom;
        List<? extends Integer> asList = ArrayHelpers.asList(numArr);
        listSerializer.serialize(valueEncoder, (Object) asList);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        List list = (List) listSerializer.deserialize(decoder);
        // Any other length, such as three or five values, is rejected with a message that names
        // the actual count.
        if (list.size() != 4) {
            throw new InvalidConfigException(SessionStateNames.joinWithInt(list.size(), "box has ", " values, expected 4"));
        }
        // Elements are read through Number, so only their int value is kept.
        int left = ((Number) list.get(0)).intValue();
        int top = ((Number) list.get(1)).intValue();
        int right = ((Number) list.get(2)).intValue();
        int bottom = ((Number) list.get(3)).intValue();

        return new WireBox(left, top, right, bottom);
    }
}
