package unnamed;

import java.util.List;

/**
 * A WireBox travels as a plain list of four ints in the order left, top, right, bottom. The
 * descriptor is the list codec's, so the wire form is indistinguishable from any int list.
 */
public final class BoxSerializer implements BinarySerializer {
    public static final BoxSerializer INSTANCE = new BoxSerializer();
    public static final ValueDescriptor descriptor;
    public static final ArrayListCodec listSerializer;

    static {
        IntSerializerFactory intSerializerFactory = IntSerializerFactory.INSTANCE;
        ArrayListCodec arrayListCodec = new ArrayListCodec(intSerializerFactory);
        listSerializer = arrayListCodec;
        descriptor = arrayListCodec.descriptor;

    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        Integer[] numArr = new Integer[4];
        WireBox wireBox = (WireBox) obj;
        wireBox.getClass();

        // This order must stay in step with the indexes read back in deserialize.
        numArr[0] = wireBox.left;
        numArr[1] = wireBox.top;
        numArr[2] = wireBox.right;
        numArr[3] = wireBox.bottom;
        List<? extends Integer> asList = ArrayHelpers.asList(numArr);
        listSerializer.serialize(valueEncoder, (Object) asList);
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        List list = (List) listSerializer.deserialize(decoder);
        // Any length other than 4 is rejected, and the message carries the actual count. For
        // example, a three-element list fails instead of producing a partial box.
        if (list.size() != 4) {
            throw new InvalidConfigException(SessionStateNames.joinWithInt(list.size(), "box has ", " values, expected 4"));
        }
        // Elements are read as Number and narrowed with intValue.
        int left = ((Number) list.get(0)).intValue();
        int top = ((Number) list.get(1)).intValue();
        int right = ((Number) list.get(2)).intValue();
        int bottom = ((Number) list.get(3)).intValue();

        return new WireBox(left, top, right, bottom);
    }
}
