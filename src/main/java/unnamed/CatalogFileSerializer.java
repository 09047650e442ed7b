package unnamed;

/**
 * Serializer for CatalogFile with five elements in fixed order: path, url, size, sha256, gzip.
 */
public final class CatalogFileSerializer implements StructSerializer {
    public static final CatalogFileSerializer instance;
    private static final TypeDescriptor descriptor;

    static {
        CatalogFileSerializer serializer = new CatalogFileSerializer();
        instance = serializer;
        // The element order here must match childSerializers and the indices used in deserialize
        // and serialize.
        GeneratedDescriptor generated = new GeneratedDescriptor("com.lorvirix.language.CatalogFile", serializer, 5);
        generated.addElement("path", false);
        generated.addElement("url", false);
        generated.addElement("size", false);
        generated.addElement("sha256", false);
        // Only gzip is optional, so it may be absent from input and is skipped on output when
        // false.
        generated.addElement("gzip", true);
        descriptor = generated;
    }

    @Override
    public ValueSerializer[] childSerializers() {
        ValueSerializer[] serializers = new ValueSerializer[5];
        StringValueSerializer stringSerializer = StringValueSerializer.instance;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = LongValueSerializer.instance;
        serializers[3] = stringSerializer;
        serializers[4] = BooleanValueSerializer.instance;
        return serializers;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        TypeDescriptor desc = descriptor;
        StructDecoder input = decoder.beginStructure(desc);
        // Defaults for elements that never arrive; mask records which ones did.
        long size = 0L;
        String path = null;
        String url = path;
        String sha256 = path;
        boolean gzip = false;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // -1 marks the end of the structure; any other index outside 0..4 is rejected as
            // unknown.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    gzip = input.decodeBooleanElement(desc, 4);
                                    // Bit i of mask is set when element i was read; path plus gzip
                                    // alone gives 1 | 16 = 17. The mask is passed on to the
                                    // CatalogFile constructor.
                                    mask |= 16;
                                    continue;
                                }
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
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        CatalogFile file = (CatalogFile) value;
        file.getClass();
        TypeDescriptor desc = descriptor;
        StructEncoder output = encoder.beginStructure(desc);
        String path = file.path;
        boolean gzip = file.gzip;
        CompositeEncoderImpl impl = (CompositeEncoderImpl) output;
        impl.encodeStringElement(desc, 0, path);
        impl.encodeStringElement(desc, 1, file.url);
        impl.encodeLongElement(desc, 2, file.size);
        impl.encodeStringElement(desc, 3, file.sha256);
        // gzip is written when true, or when the format asks for defaults; a false gzip is
        // otherwise left out.
        if (impl.shouldEncodeDefaults(desc) || gzip) {
            impl.encodeBooleanElement(desc, 4, gzip);
        }
        output.endStructure(desc);
    }
}
