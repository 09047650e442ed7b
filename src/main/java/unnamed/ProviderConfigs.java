package unnamed;

import android.content.Context;

/**
 * Builds the ModelConfig of a service instance from its backend and, for the OpenAI backend, its
 * preset.
 */
public final class ProviderConfigs {
    /** Pages where a key is made, by LlmProvider ordinal; CUSTOM has none. */
    public static final String[] keyPages = {
            "https://platform.openai.com/api-keys",
            "https://platform.deepseek.com/api_keys",
            "https://console.mistral.ai/api-keys",
            "https://console.groq.com/keys",
            "https://openrouter.ai/keys",
            "https://console.anthropic.com/settings/keys",
            "",
            ""};

    public static ModelConfig resolve(Context context, String instanceId, TranslationBackend type, LlmProvider provider) {
        if (type == TranslationBackend.OPENAI && provider != null) {
            return new ModelConfig(instanceId, ProviderLabels.label(context, provider), "API key",
                    keyPages[provider.ordinal()], provider.accountRequirement, provider.customUrlAllowed);
        }
        switch (type) {
            case GEMINI:
                return new ModelConfig(instanceId, "Gemini", "API key", "https://aistudio.google.com/apikey", type.keyRequirement, false);
            case DEEPL:
                return new ModelConfig(instanceId, "DeepL", "API key", "https://www.deepl.com/your-account/keys", type.keyRequirement, false);
            case LINGVA:
                return new ModelConfig(instanceId, "Lingva", "", "", type.keyRequirement, true);
            default:
                return new ModelConfig(instanceId, "OpenAI", "API key", keyPages[0], type.keyRequirement, true);
        }
    }
}
