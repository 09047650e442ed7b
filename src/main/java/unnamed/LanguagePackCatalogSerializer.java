package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Serializer for LanguagePackCatalog: catalogVersion and packs, both required. */
public final class LanguagePackCatalogSerializer implements GeneratedSerializer {
    public static final LanguagePackCatalogSerializer INSTANCE = new LanguagePackCatalogSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.lorvirix.language.LanguagePackCatalog", INSTANCE, 2);
        generated.addElement("catalogVersion", false);
        generated.addElement("packs", false);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) LanguagePackCatalog.childSerializers[1].getValue()};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        CompositeDecoder input = decoder.beginStructure(desc);
        int catalogVersion = 0;
        Map packs = null;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    catalogVersion = input.decodeIntElement(desc, 0);
                    break;
                case 1:
                    packs = (Map) input.decodeSerializableElement(desc, 1, children[1], packs);
                    break;
                default:
                    ErrorThrowers.throwUnknownField(index);
                    return null;
            }
            seen |= 1 << index;
        }
        input.endStructure(desc);
        return new LanguagePackCatalog(seen, catalogVersion, packs);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LanguagePackCatalog catalog = (LanguagePackCatalog) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeIntElement(desc, 0, catalog.catalogVersion);
        output.encodeSerializableElement(desc, 1, childSerializers()[1], catalog.packs);
        output.endStructure(desc);
    }
}
