package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for CatalogEntry, fifteen elements in declaration order: display, script, bundled,
 * packVersion and size are required; the others are optional and null when absent. The arch is
 * written under its ABI name.
 */
public final class CatalogEntrySerializer implements GeneratedSerializer {
    public static final CatalogEntrySerializer INSTANCE = new CatalogEntrySerializer();
    private static final SerialDescriptor descriptor;
    private static final KSerializer archSerializer;

    static {
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.lorvirix.language.CatalogEntry", INSTANCE, 15);
        generated.addElement("display", false);
        generated.addElement("script", false);
        generated.addElement("bundled", false);
        generated.addElement("packVersion", false);
        generated.addElement("size", false);
        generated.addElement("licenses", true);
        generated.addElement("url", true);
        generated.addElement("sha256", true);
        generated.addElement("coverageNote", true);
        generated.addElement("type", true);
        generated.addElement("additiveFromVersion", true);
        generated.addElement("extract", true);
        generated.addElement("files", true);
        generated.addElement("deprecated", true);
        generated.addElement("arch", true);
        descriptor = generated;
        CatalogArch[] values = CatalogArch.values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].abi;
        }
        archSerializer = EnumsKt.createAnnotatedEnumSerializer("com.lorvirix.language.CatalogArch", values, names, new Annotation[values.length][], null);
    }

    private static KSerializer listSerializer(int index) {
        return BuiltinSerializersKt.getNullable((KSerializer) CatalogEntry.childSerializers[index].getValue());
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer string = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(string);
        KSerializer nullableBoolean = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        return new KSerializer[]{string, string, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE,
                listSerializer(5), nullableString, nullableString, nullableString, nullableString,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), nullableBoolean, listSerializer(12), nullableBoolean,
                BuiltinSerializersKt.getNullable(archSerializer)};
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
        Object[] values = new Object[15];
        boolean bundled = false;
        int packVersion = 0;
        long size = 0L;
        int seen = 0;
        while (true) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                case 1:
                    values[index] = input.decodeStringElement(desc, index);
                    break;
                case 2:
                    bundled = input.decodeBooleanElement(desc, 2);
                    break;
                case 3:
                    packVersion = input.decodeIntElement(desc, 3);
                    break;
                case 4:
                    size = input.decodeLongElement(desc, 4);
                    break;
                default:
                    if (index > 14) {
                        ErrorThrowers.throwUnknownField(index);
                        return null;
                    }
                    values[index] = input.decodeNullableSerializableElement(desc, index, children[index], values[index]);
                    break;
            }
            seen |= 1 << index;
        }
        input.endStructure(desc);
        return new CatalogEntry(seen, (String) values[0], (String) values[1], bundled, packVersion, size, (List) values[5],
                (String) values[6], (String) values[7], (String) values[8], (String) values[9], (Integer) values[10],
                (Boolean) values[11], (List) values[12], (Boolean) values[13], (CatalogArch) values[14]);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CatalogEntry entry = (CatalogEntry) value;
        SerialDescriptor desc = descriptor;
        KSerializer[] children = childSerializers();
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, entry.display);
        output.encodeStringElement(desc, 1, entry.script);
        output.encodeBooleanElement(desc, 2, entry.bundled);
        output.encodeIntElement(desc, 3, entry.packVersion);
        output.encodeLongElement(desc, 4, entry.size);
        Object[] optional = new Object[]{entry.licenses, entry.url, entry.sha256, entry.coverageNote, entry.type,
                entry.additiveFromVersion, entry.extract, entry.files, entry.deprecated, entry.arch};
        // An optional element is written when it is set, or when the format asks for defaults.
        for (int i = 0; i < optional.length; i++) {
            int index = i + 5;
            if (output.shouldEncodeElementDefault(desc, index) || optional[i] != null) {
                output.encodeNullableSerializableElement(desc, index, children[index], optional[i]);
            }
        }
        output.endStructure(desc);
    }
}
