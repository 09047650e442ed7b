/*
 * Reads and writes OpenAiChatResponse with kotlinx.serialization through a two-element descriptor,
 * "choices" at index 0 and "usage" at index 1. Decoding loops until the decoder reports -1 and
 * records each field it sees in a bitmask passed to the constructor. Encoding skips a field that
 * holds its default unless the encoder's d check asks for every field.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class OpenAiChatResponseSerializer implements z11 {
    public static final OpenAiChatResponseSerializer INSTANCE;
    private static final p23 descriptor;

    static {
        OpenAiChatResponseSerializer serializer = new OpenAiChatResponseSerializer();
        INSTANCE = serializer;
        // The serial name and the element order given here fix the indices 0 and 1 that
        // deserialize and serialize rely on.
        yh2 pluginGeneratedSerialDescriptor = new yh2("com.lorvirix.translation.OpenAiBackend.OpenAiChatResponse", serializer, 2);
        pluginGeneratedSerialDescriptor.l("choices", true);
        pluginGeneratedSerialDescriptor.l("usage", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor: choices come from the response's lazy serializers
        // array, and usage's serializer is wrapped by zz4.a.
        return new KSerializer[]{(KSerializer) OpenAiChatResponse.serializers[0].getValue(), zz4.a(UsageInfoSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(gb0 decoder) {
        p23 serialDescriptor = descriptor;
        k60 compositeDecoder = decoder.b(serialDescriptor);
        Lazy[] serializers = OpenAiChatResponse.serializers;
        boolean z = true;
        // Bit 1 marks choices as read and bit 2 marks usage. For example, input that has only
        // usage gives 2, and input with both gives 3.
        int i = 0;
        List choices = null;
        UsageInfo usage = null;
        while (z) {
            int index = compositeDecoder.j(serialDescriptor);
            // j returning -1 means no elements remain, so the loop stops.
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                // The previous value is passed in, so a repeated key is decoded with the earlier
                // result available to the decoder.
                choices = (List) compositeDecoder.v(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), choices);
                i |= 1;
            } else {
                // An index other than 0, 1 or -1 goes to ThrowHelper.throwUnknownField instead of
                // being skipped.
                if (index != 1) {
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
                usage = (UsageInfo) compositeDecoder.i(serialDescriptor, 1, UsageInfoSerializer.INSTANCE, usage);
                i |= 2;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new OpenAiChatResponse(i, choices, usage);
    }

    @Override
    public final p23 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(rp0 encoder, Object obj) {
        OpenAiChatResponse openAIChatResponse = (OpenAiChatResponse) obj;
        p23 serialDescriptor = descriptor;
        l60 compositeEncoder = encoder.b(serialDescriptor);
        Lazy[] serializers = OpenAiChatResponse.serializers;
        // Choices are written when d returns true or the list differs from lp0.a, so a list equal
        // to lp0.a is left out of the output.
        if (compositeEncoder.d(serialDescriptor) || !tb1.a(openAIChatResponse.choices, lp0.a)) {
            ((pa3) compositeEncoder).x(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), openAIChatResponse.choices);
        }
        // Usage goes through m with its field included, and is written only when non-null or when
        // d asks for every field.
        if (compositeEncoder.d(serialDescriptor) || openAIChatResponse.usage != null) {
            compositeEncoder.m(serialDescriptor, 1, UsageInfoSerializer.INSTANCE, openAIChatResponse.usage);
        }
        // Ending the composite encoder closes the object after both optional fields.
        compositeEncoder.a(serialDescriptor);
    }
}
