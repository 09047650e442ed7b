package unnamed;

import java.util.List;

public final class DeepLResponseSerializer implements GeneratedSerializer {
    public static final DeepLResponseSerializer INSTANCE = new DeepLResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.DeepLBackend.DeepLResponse", INSTANCE, 1);
        serialDescriptor.addElement("translations", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final BinarySerializer[] childSerializers() {
        return new BinarySerializer[]{(BinarySerializer) DeepLResponse.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = DeepLResponse.serializers;
        List list = null;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    list = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (BinarySerializer) serializers[0].getValue(), list);
                    i |= 1;
                } else {
                    ErrorThrowers.throwUnknownField(elementIndex);
                    return null;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new DeepLResponse(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        List list = ((DeepLResponse) obj).translations;
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = valueEncoder.beginMessage(descriptor);
        Lazy[] serializers = DeepLResponse.serializers;
        // The list is only written when defaults are encoded or it is not empty
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || !Intrinsics.areEqual(list, EmptyList2.INSTANCE)) {
            BinarySerializer serializer = (BinarySerializer) serializers[0].getValue();
            ((BaseCompositeEncoder) compositeEncoder).encodeSerializableElement(descriptor, 0, serializer, list);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
