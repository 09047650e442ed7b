/*
 * kotlinx.serialization serializer for a usage record holding two long token counts, prompt_tokens
 * at index 0 and completion_tokens at index 1. One descriptor is built at class load and shared by
 * every call. deserialize fills the counts from whatever elements arrive, and serialize writes
 * them back in the same index order, leaving out zero counts unless the composite's d check holds.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;

public final class UsageInfoSerializer implements z11 {
    public static final UsageInfoSerializer INSTANCE;
    private static final p23 descriptor;

    static {
        UsageInfoSerializer serializer = new UsageInfoSerializer();
        INSTANCE = serializer;
        yh2 pluginGeneratedSerialDescriptor = new yh2("com.lorvirix.translation.OpenAiBackend.OpenAiChatResponse.Usage", serializer, 2);
        // Both names are registered with the flag true, and the indexes used below follow this
        // registration order.
        pluginGeneratedSerialDescriptor.l("prompt_tokens", true);
        pluginGeneratedSerialDescriptor.l("completion_tokens", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // One LongSerializer per element, in descriptor order.
        return new KSerializer[]{longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        SerialDescriptor desc = UsageInfoSerializer.descriptor;
        k60 composite = decoder.b(desc);
        long promptTokens = 0L;
        long completionTokens = 0L;
        // Bit 1 marks a prompt count that was read and bit 2 a completion count; for example,
        // input with only completion_tokens gives prompt 0, the completion count as read, and mask
        // 2.
        int seenMask = 0;
        int running = 1;
        while(running != 0) {
            int index = composite.j(desc);
            // An index of -1 ends the loop; any index other than -1, 0 or 1 fails through
            // ErrorReporter3.
            if(index == -1) {
                running = 0;
            }
            else if(index == 0) {
                promptTokens = composite.A(desc, 0);
                seenMask |= 1;
            }
            else if(index == 1) {
                completionTokens = composite.A(desc, 1);
                seenMask |= 2;
            }
            else {
                ErrorReporter3.throwUnknownField(index);
                return null;
            }
        }

        // The composite is closed only after the loop, once every element has been read and before
        // UsageInfo is built.
        composite.a(desc);
        return new UsageInfo(promptTokens, completionTokens, seenMask);
    }

    @Override
    public final p23 getDescriptor() {
        return UsageInfoSerializer.descriptor;
    }

    @Override
    public final void serialize(rp0 encoder, Object value) {
        UsageInfo usage = (UsageInfo)value;
        usage.getClass();
        long completionTokens = usage.completionTokens;
        SerialDescriptor desc = UsageInfoSerializer.descriptor;
        l60 composite = encoder.b(desc);
        long promptTokens = usage.promptTokens;
        // A count of 0 is written only when composite.d(desc) holds; for example, prompt 0 and
        // completion 12 normally write just element 1.
        if(composite.d(desc) || promptTokens != 0L) {
            ((pa3)composite).w(desc, 0, promptTokens);
        }

        if(composite.d(desc) || completionTokens != 0L) {
            ((pa3)composite).w(desc, 1, completionTokens);
        }

        composite.a(desc);
    }
}
