package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The body of an OpenAI chat-completion response: its choices (empty when absent) and token usage (null when absent). */
public final class OpenAiChatResponse {
    public static final Lazy[] serializers = new Lazy[]{
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(OpenAiChatChoiceSerializer.INSTANCE)),
            null};
    public final List<OpenAiChatChoice> choices;
    public final UsageInfo usage;

    public OpenAiChatResponse(int seen, List<OpenAiChatChoice> choices, UsageInfo usage) {
        this.choices = (seen & 1) == 0 ? lp0.a : choices;
        this.usage = (seen & 2) == 0 ? null : usage;
    }

    @SuppressWarnings("unchecked")
    public static KSerializer<OpenAiChatResponse> serializer() {
        return (KSerializer<OpenAiChatResponse>) (Object) OpenAiChatResponseSerializer.INSTANCE;
    }
}
