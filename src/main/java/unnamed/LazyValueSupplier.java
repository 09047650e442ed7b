/*
 * One supplier class stands in for many lazily created values: the int type picks which value
 * create returns, and invoke just calls create. Cases 3 to 5, 10 to 13, 18 to 26 build a new
 * object on every call rather than caching it, so a caller that needs one shared value must hold
 * on to the first result.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

import com.lorvirix.CaptureService;
import com.lorvirix.model.MiscVocabulary;

import java.util.List;

public final class LazyValueSupplier implements Supplier {

    public final int type;

    /**
     * This constructor always selects case 10, the descriptor for kotlin.Unit.
     */
    public LazyValueSupplier(KSerializer serializer) {
        this.type = 10;
    }

    public LazyValueSupplier(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        return create();
    }

    @Override
    public final Object create() {
        SerialDescriptor descriptor = null;
        switch (this.type) {
            case 0:
                return if1.b;
            case 1:
                return SerializerDescriptor.descriptor;
            case 2:
                return fe1.b;
            case 3:
                KSerializer stringSerializer = va3.a;
                // A map serializer keyed by strings, with the value serializer given by lz.a.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, lz.a);
            case 4:
                // Cases 4 and 5 produce identical list serializers, as do cases 18 and 23.
                return new ArrayListSerializer(ManifestLicenseSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(ManifestLicenseSerializer.INSTANCE);
            case 6:
                return MiscVocabulary.RegisterEntry.fieldSerializer();
            case 7:
                return MiscVocabulary.VocabFile.firstFieldSerializer();
            case 8:
                return MiscVocabulary.VocabFile.secondFieldSerializer();
            case 9:
                return MiscVocabulary.VocabFile.thirdFieldSerializer();
            case 10:
                // The kind is OBJECT, so the CLASS branch below is not taken for this descriptor.
                SerialKind kind = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                if (!wa3.C("kotlin.Unit")) {
                    if (kind != StructureKind.CLASS.INSTANCE) {
                        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        // The builder is fresh, so its element-name count is 0 and the descriptor
                        // has no elements; the type-parameter list is empty as well.
                        int size = builder.getElementNames$kotlinx_serialization_core().size();
                        List list = me.r(typeParameters);
                        descriptor = new SerialDescriptorImpl("kotlin.Unit", kind, size, list, builder);
                    } else {
                        OperationHelper.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    OperationHelper.throwIllegalArgument("Blank serial names are prohibited");
                }
                return descriptor;
            case 11:
                return new OcrProcessor();
            case 12:
                return new ArrayListSerializer(WireGroupSerializer.INSTANCE);
            case 13:
                KSerializer stringSerializer2 = va3.a;
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, xk0.a);
            case 14:
                return TranslationBackend.Companion.serializer();
            case 15:
                return LlmProvider.Companion.serializer();
            case 16:
                return ProviderSettings.Companion.serializer();
            case 17:
                return SerializerRegistry.getCompanion().serializer();
            case 18:
                return new ArrayListSerializer(va3.a);
            case 19:
                SerializerRegistry[] values = SerializerRegistry.values();
                // Pairs the enum's serial name with all of its constants, in declaration order.
                return new iq0("com.lorvirix.audio.online.OnlineTtsPreset", values);
            case 20:
                // Cases 20 to 22 return exception objects without throwing them; the caller
                // decides whether to throw.
                return new AiException("No translation in OpenAI response", ErrorInfo2.DEFAULT, null, 12);
            case 21:
                return new BadResponseException("OpenAI batch: empty message content", null, 6);
            case 22:
                return new AiException("No answer in OpenAI response", ErrorInfo2.DEFAULT, null, 12);
            case 23:
                return new ArrayListSerializer(va3.a);
            case 24:
                return new ArrayListSerializer(EntrySerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(OpenAiModelEntrySerializer.INSTANCE);
            case 26:
                LlmProvider[] values2 = LlmProvider.values();
                return new iq0("com.lorvirix.translation.OpenAiPreset", values2);
            case 27:
                return Boolean.TRUE;
            case 28:
                CaptureService captureService = CaptureService.instance;
                CaptureService captureService2 = CaptureService.instance;
                // True only when a capture service instance exists and is either live or waiting
                // for a capture.
                if (captureService2 == null || (!captureService2.isLive() && !captureService2.isAwaitingCapture())) {
                    return false;
                }
                return true;
            // Every type not matched above, including negative values, lands here and checks only
            // whether the capture service is live.
            default:
                CaptureService captureService3 = CaptureService.instance;
                CaptureService captureService4 = CaptureService.instance;
                if (captureService4 == null || !captureService4.isLive()) {
                    return false;
                }
                return true;
        }
    }
}
