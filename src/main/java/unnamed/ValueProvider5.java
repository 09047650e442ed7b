/*
 * Produces one value per call, chosen by the kind fixed at construction: numbers, timestamps,
 * serializers, service handles, clients and prebuilt error objects. The same a() body backs the
 * ey0, Supplier, Producer and ValueProvider roles, since invoke and get simply forward to it. No
 * result is cached in this class, so branches that use new build a fresh object on each call,
 * while others hand back existing singletons or static fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import android.content.Context;
import android.os.Build;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.AnkiSettingsActivity;

import java.util.Set;

public final class ValueProvider5 implements ey0, Supplier, Producer, ValueProvider {
    /**
     * Selects the branch of a(): values 0 to 28 have their own cases, and anything else, negatives
     * included, falls to the default.
     */
    public final int kind;

    public ValueProvider5(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                w random = ho2.a;
                // Random value in [65536, Integer.MAX_VALUE)
                return Integer.valueOf(ho2.a.a().nextInt(2147418112) + 65536);
            case 1:
                return null;
            case 2:
                // Reads the activity's static requestCode and discards it; the branch itself only
                // yields tp3.a.
                int ankiRequestCode = AnkiSettingsActivity.requestCode;
                return tp3.a;
            case 3:
                return JsonConfig.create();
            case 4:
                return tp3.a;
            case 5:
                ManifestLicenseSerializer manifestLicenseSerializer = ManifestLicenseSerializer.INSTANCE;
                // Cases 5, 6, 8, 9, 10, 12 and 21 to 26 share this shape: one serializer instance
                // wrapped in a new ae.
                return new ae(manifestLicenseSerializer);
            case 6:
                CatalogFileSerializer catalogFileSerializer = CatalogFileSerializer.instance;
                return new ae(catalogFileSerializer);
            case 7:
                KSerializer stringSerializer = va3.a;
                KSerializer entrySerializer = kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
                // A fresh map serializer using va3.a for keys and JsonElementSerializer for
                // values.
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(stringSerializer, entrySerializer);
            case 8:
                ImageInfoSerializer imageInfoSerializer = ImageInfoSerializer.INSTANCE;
                return new ae(imageInfoSerializer);
            case 9:
                PageSerializer pageSerializer = PageSerializer.INSTANCE;
                return new ae(pageSerializer);
            case 10:
                EntitlementRecordSerializer recordSerializer = EntitlementRecordSerializer.INSTANCE;
                return new ae(recordSerializer);
            case 11:
                // Wall-clock time in milliseconds, read anew on every call.
                return Long.valueOf(System.currentTimeMillis());
            case 12:
                DeepLTranslationSerializer deepLTranslationSerializer = DeepLTranslationSerializer.INSTANCE;
                return new ae(deepLTranslationSerializer);
            case 13:
                CaptureService service = CaptureService.instance;
                // Returns whatever the static CaptureService.instance field holds at call time.
                return CaptureService.instance;
            case 14:
                Set set = StringStateMachine.states;
                return Boolean.TRUE;
            case 15:
                FilterFlag textSegments = OcrProcessor.textSegmentsLazy;
                OcrProcessor processor = SettingsHolder.getProcessor();
                Context context = AppContextHolder.context;
                // Builds an OcrClient only once the application context is set; with a null
                // context it passes the name "appContext" to tb1.g instead of constructing
                // anything.
                if (context != null) {
                    return new OcrClient(processor, context);
                }
                tb1.g("appContext");
                throw null;
            case 16:
                return new CloudUploadReader(AppConfig.getState(), AppConfig.getSession());
            case 17:
                // The legacy provider is chosen when forceFallback is set or below API 30; for
                // example API 29 always goes legacy, while API 33 goes modern unless the flag is
                // on.
                return (DeviceFlags.forceFallback || Build.VERSION.SDK_INT < 30) ? LegacyProvider.INSTANCE.create() : ModernProvider.INSTANCE.create();
            case 18:
                ErrorInfo2 translationErrorKind = ErrorInfo2.INVALID_RESPONSE;
                // Cases 18 to 20 return exception objects without throwing them, so the caller
                // receives them as ordinary values.
                return new AiException("No translation in Gemini response", translationErrorKind, null, 12);
            case 19:
                return new BadResponseException("Gemini batch: empty candidate payload", null, 6);
            case 20:
                ErrorInfo2 answerErrorKind = ErrorInfo2.INVALID_RESPONSE;
                return new AiException("No answer in Gemini response", answerErrorKind, null, 12);
            case 21:
                KSerializer stringSerializer2 = va3.a;
                return new ae(stringSerializer2);
            case 22:
                EntrySerializer entrySerializer2 = EntrySerializer.INSTANCE;
                return new ae(entrySerializer2);
            case 23:
                KSerializer stringSerializer3 = va3.a;
                return new ae(stringSerializer3);
            case 24:
                KSerializer valueSerializer = GeminiCandidateSerializer.INSTANCE;
                return new ae(valueSerializer);
            case 25:
                GeminiPartSerializer geminiPartSerializer = GeminiPartSerializer.INSTANCE;
                return new ae(geminiPartSerializer);
            case 26:
                SerializerDescriptor serializerDescriptor = SerializerDescriptor.INSTANCE;
                return new ae(serializerDescriptor);
            case 27:
                KSerializer elementSerializer = kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
                // A fresh list serializer whose elements use JsonElementSerializer.
                return new kotlinx.serialization.internal.ArrayListSerializer(elementSerializer);
            case 28:
                return yf1.b;
            default:
                // Default for every kind outside 0 to 28.
                return nf1.b;
        }
    }

    @Override
    public final Object invoke() {
        return a();
    }

    @Override
    public final Object get() {
        return a();
    }
}
