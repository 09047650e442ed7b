package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ServiceInstanceSerializer implements KSerializer {
    public static final ServiceInstanceSerializer INSTANCE = new ServiceInstanceSerializer();
    private static final KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("com.lorvirix.translation.ServiceInstance", new SerialDescriptor[0], new Function1() {
        @Override
        public final Object invoke(Object obj) {
            ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
            builder.element("id", StringSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
            builder.element("backend", TranslationBackend.Companion.serializer().getDescriptor(), Collections.emptyList(), false);
            builder.element("enabled", BooleanSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), true);
            builder.element("model", nullableString.getDescriptor(), Collections.emptyList(), true);
            builder.element("preset", LlmProvider.Companion.serializer().getDescriptor(), Collections.emptyList(), true);
            builder.element("customUrl", nullableString.getDescriptor(), Collections.emptyList(), true);
            builder.element("thinking", BooleanSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), true);
            builder.element("reasoning", nullableString.getDescriptor(), Collections.emptyList(), true);
            builder.element("optionsModel", nullableString.getDescriptor(), Collections.emptyList(), true);
            return Unit.INSTANCE;
        }
    });

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String id = null;
        TranslationBackend backend = null;
        boolean enabled = true;
        String model = null;
        LlmProvider preset = LlmProvider.OPENAI;
        String customUrl = null;
        boolean thinking = false;
        String reasoning = null;
        String optionsModel = null;
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    break;
                case 1:
                    backend = (TranslationBackend) composite.decodeSerializableElement(desc, 1, TranslationBackend.Companion.serializer(), backend);
                    break;
                case 2:
                    enabled = composite.decodeBooleanElement(desc, 2);
                    break;
                case 3:
                    model = (String) composite.decodeNullableSerializableElement(desc, 3, nullableString, model);
                    break;
                case 4:
                    preset = (LlmProvider) composite.decodeSerializableElement(desc, 4, LlmProvider.Companion.serializer(), preset);
                    break;
                case 5:
                    customUrl = (String) composite.decodeNullableSerializableElement(desc, 5, nullableString, customUrl);
                    break;
                case 6:
                    thinking = composite.decodeBooleanElement(desc, 6);
                    break;
                case 7:
                    reasoning = (String) composite.decodeNullableSerializableElement(desc, 7, nullableString, reasoning);
                    break;
                case 8:
                    optionsModel = (String) composite.decodeNullableSerializableElement(desc, 8, nullableString, optionsModel);
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected index " + index);
            }
        }
        composite.endStructure(desc);
        if (id == null || backend == null) {
            throw new IllegalArgumentException("ServiceInstance needs id and backend");
        }
        return new ServiceInstance(id, backend, enabled, model, preset, customUrl, new GenerationSettings(thinking, reasoning), optionsModel == null ? null : new OpenAiOptions(optionsModel));
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ServiceInstance instance = (ServiceInstance) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, instance.id);
        composite.encodeSerializableElement(desc, 1, TranslationBackend.Companion.serializer(), instance.backend);
        composite.encodeBooleanElement(desc, 2, instance.enabled);
        composite.encodeNullableSerializableElement(desc, 3, nullableString, instance.model);
        composite.encodeSerializableElement(desc, 4, LlmProvider.Companion.serializer(), instance.preset);
        composite.encodeNullableSerializableElement(desc, 5, nullableString, instance.customUrl);
        composite.encodeBooleanElement(desc, 6, instance.generationSettings.thinking);
        composite.encodeNullableSerializableElement(desc, 7, nullableString, instance.generationSettings.reasoning);
        OpenAiOptions options = instance.openAiOptions;
        composite.encodeNullableSerializableElement(desc, 8, nullableString, options == null ? null : options.model);
        composite.endStructure(desc);
    }
}
