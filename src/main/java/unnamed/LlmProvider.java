package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * The OpenAI-compatible endpoint presets. Code elsewhere picks URLs, default models and display
 * names by ordinal, so the order of the constants matters.
 */
public enum LlmProvider {
    OPENAI(ServiceAccountRequirement.REQUIRED, false),
    DEEPSEEK(ServiceAccountRequirement.REQUIRED, false),
    MISTRAL(ServiceAccountRequirement.REQUIRED, false),
    GROQ(ServiceAccountRequirement.REQUIRED, false),
    OPENROUTER(ServiceAccountRequirement.REQUIRED, false),
    CLAUDE(ServiceAccountRequirement.REQUIRED, false),
    INDEX_TRANSLATE(ServiceAccountRequirement.REQUIRED, false),
    CUSTOM(ServiceAccountRequirement.REQUIRED, true);

    public static final LlmProviderCompanion Companion = new LlmProviderCompanion();
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final EnumEntries ENTRIES = entries;
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Function0() {
        @Override
        public final Object invoke() {
            return new EnumSerializer("com.lorvirix.translation.OpenAiPreset", LlmProvider.values());
        }
    });
    /** Menu item id (the ordinal) to preset. */
    public static final Map<Integer, LlmProvider> byMenuId = new LinkedHashMap<>();

    /** Whether the preset needs an account key; also read as baseUrl. */
    public final ServiceAccountRequirement accountRequirement;
    public final ServiceAccountRequirement baseUrl;
    /** Every preset runs on the OpenAI backend; both name that backend's id and settings. */
    public final String backendId;
    public final ServiceAccountRequirement config;
    public final boolean customUrlAllowed;

    LlmProvider(ServiceAccountRequirement accountRequirement, boolean customUrlAllowed) {
        this.accountRequirement = accountRequirement;
        this.baseUrl = accountRequirement;
        this.backendId = TranslationBackend.OPENAI.id;
        this.config = TranslationBackend.OPENAI.config;
        this.customUrlAllowed = customUrlAllowed;
    }

    static {
        for (LlmProvider provider : values()) {
            byMenuId.put(provider.ordinal(), provider);
        }
    }
}
