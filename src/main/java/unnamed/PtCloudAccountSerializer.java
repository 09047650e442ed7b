/*
 * kotlinx.serialization serializer for PtCloudAccount with eight indexed elements. The descriptor
 * fixes each element's index, name and optional flag, and childSerializers lists the element
 * serializers in that same index order. deserialize reads elements in any order into locals and a
 * presence mask. serialize writes them back, skipping optional nulls and false flags unless the
 * encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PtCloudAccountSerializer implements GeneratedSerializer {
    public static final PtCloudAccountSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor, so the descriptor can reference it.
        PtCloudAccountSerializer ptCloudAccountSerializer = new PtCloudAccountSerializer();
        INSTANCE = ptCloudAccountSerializer;
        // Eight is the element count; indices 0 to 7 follow the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.cloud.PtCloudAccount", ptCloudAccountSerializer, 8);
        pluginGeneratedSerialDescriptor.addElement("email", true);
        // Only active (index 1) and checkedAtMs (index 7) are non-optional; every other element
        // may be absent from input.
        pluginGeneratedSerialDescriptor.addElement("active", false);
        pluginGeneratedSerialDescriptor.addElement("source", true);
        pluginGeneratedSerialDescriptor.addElement("entitledUntilMs", true);
        pluginGeneratedSerialDescriptor.addElement("lastSource", true);
        // Index 5 is decoded into secondaryTimestampMs and encoded from lastSourceAtMs.
        pluginGeneratedSerialDescriptor.addElement("", true);
        pluginGeneratedSerialDescriptor.addElement("termsRequired", true);
        pluginGeneratedSerialDescriptor.addElement("checkedAtMs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableEmail = NullableSerializerHelper.nullable(stringSerializer);
        KSerializer nullableSource = NullableSerializerHelper.nullable(stringSerializer);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{nullableEmail, BooleanSerializer.INSTANCE, nullableSource, NullableSerializerHelper.nullable(longSerializer), NullableSerializerHelper.nullable(stringSerializer), NullableSerializerHelper.nullable(longSerializer), BooleanSerializer.INSTANCE, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every read between beginStructure and endStructure goes through this composite decoder.
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Locals start at null, false or 0, and an absent element keeps that value.
        String email = null;
        boolean termsRequired = false;
        boolean active = false;
        String source = null;
        Long entitledUntilMs = null;
        Long secondaryTimestampMs = null;
        String lastSource = null;
        long checkedAtMs = 0;
        boolean decoding = true;
        // Bit k is set once element k is read; email and checkedAtMs alone give 1 | 128 = 129.
        int mask = 0;
        while (decoding) {
            // -1 is the decoder's done signal and ends the loop; elements may arrive in any order.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // Passing the current value as the previous one lets a repeated element be
                    // decoded over its earlier value.
                    email = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, email);
                    mask |= 1;
                    break;
                case 1:
                    active = composite.decodeBooleanElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    source = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, source);
                    mask |= 4;
                    break;
                case 3:
                    entitledUntilMs = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, entitledUntilMs);
                    mask |= 8;
                    break;
                case 4:
                    lastSource = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, lastSource);
                    mask |= 16;
                    break;
                case 5:
                    secondaryTimestampMs = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, secondaryTimestampMs);
                    mask |= 32;
                    break;
                case 6:
                    termsRequired = composite.decodeBooleanElement(serialDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    checkedAtMs = composite.decodeLongElement(serialDescriptor, 7);
                    mask |= 128;
                    break;
                default:
                    // An index outside 0 to 7 is reported through ErrorReporter3.throwUnknownField
                    // before any object is built.
                    ErrorReporter3.throwUnknownField(index);
                    return null;
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure.
        composite.endStructure(serialDescriptor);
        // After the mask, the constructor arguments follow descriptor index order.
        return new PtCloudAccount(mask, email, active, source, entitledUntilMs, lastSource, secondaryTimestampMs, termsRequired, checkedAtMs);
    }

    /**
     * Returns the one descriptor built in the static block.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The object must be a PtCloudAccount; anything else fails the cast.
        PtCloudAccount ptCloudAccount = (PtCloudAccount) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // An optional nullable element is written only when it is non-null or when
        // shouldEncodeElementDefault returns true for its index.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || ptCloudAccount.email != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, ptCloudAccount.email);
        }
        // active has no optional flag, so it is always written.
        composite.encodeBooleanElement(serialDescriptor, 1, ptCloudAccount.active);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || ptCloudAccount.source != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, ptCloudAccount.source);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || ptCloudAccount.entitledUntilMs != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, LongSerializer.INSTANCE, ptCloudAccount.entitledUntilMs);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || ptCloudAccount.lastSource != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, ptCloudAccount.lastSource);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || ptCloudAccount.lastSourceAtMs != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, ptCloudAccount.lastSourceAtMs);
        }
        // termsRequired is skipped when false unless defaults are requested, so false and absent
        // read back the same.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || ptCloudAccount.termsRequired) {
            composite.encodeBooleanElement(serialDescriptor, 6, ptCloudAccount.termsRequired);
        }
        // checkedAtMs is always written, matching its non-optional descriptor entry.
        composite.encodeLongElement(serialDescriptor, 7, ptCloudAccount.checkedAtMs);
        composite.endStructure(serialDescriptor);
    }
}
