package unnamed;

import android.content.Context;

import com.lorvirix.R;

/**
 * Display names of the OpenAI-compatible presets, by ordinal.
 */
public final class ProviderLabels {
    public static final String[] names = {"OpenAI", "DeepSeek", "Mistral", "Groq", "OpenRouter", "Claude", "Index Translate"};

    public static String label(Context context, LlmProvider provider) {
        if (provider == null) {
            return "";
        }
        if (provider == LlmProvider.CUSTOM) {
            return context.getString(R.string.llm_backend_preset_custom);
        }
        return names[provider.ordinal()];
    }
}
