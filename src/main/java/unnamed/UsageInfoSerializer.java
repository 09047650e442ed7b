package unnamed;

public final class UsageInfoSerializer implements GeneratedSerializer {
    public static final UsageInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UsageInfoSerializer serializer = new UsageInfoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.lorvirix.translation.OpenAiBackend.OpenAiChatResponse.Usage", serializer, 2);
        pluginGeneratedSerialDescriptor.l("prompt_tokens", true);
        pluginGeneratedSerialDescriptor.l("completion_tokens", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = UsageInfoSerializer.descriptor;
        CompositeDecoder composite = decoder.b(desc);
        long promptTokens = 0L;
        long completionTokens = 0L;
        int seenMask = 0;
        int running = 1;
        while(running != 0) {
            int index = composite.j(desc);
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

        composite.a(desc);
        return new UsageInfo(promptTokens, completionTokens, seenMask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UsageInfoSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UsageInfo usage = (UsageInfo)value;
        usage.getClass();
        long completionTokens = usage.completionTokens;
        SerialDescriptor desc = UsageInfoSerializer.descriptor;
        CompositeEncoder composite = encoder.b(desc);
        long promptTokens = usage.promptTokens;
        if(composite.d(desc) || promptTokens != 0L) {
            ((CompositeEncoderImpl)composite).w(desc, 0, promptTokens);
        }

        if(composite.d(desc) || completionTokens != 0L) {
            ((CompositeEncoderImpl)composite).w(desc, 1, completionTokens);
        }

        composite.a(desc);
    }
}
