package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The reasoning and thinking parameters that an LLM service instance adds to its requests, from its
 * generation settings (the second meaning of the name RequestFactory in ProviderRequestMapper).
 */
public final class ModelRequestParams {
    /** The reasoning effort levels a request may name. */
    public static final List DEFAULTS = LlmParams.options;

    public final TranslationBackend backend;
    public final LlmProvider provider;
    public final String model;
    public final ClientOptions options;

    public ModelRequestParams(TranslationBackend backend, LlmProvider provider, String model, ClientOptions options) {
        this.backend = backend;
        this.provider = provider;
        this.model = model;
        this.options = options;
    }

    public static ModelRequestParams create(TranslationBackend backend, LlmProvider provider, String model, ClientOptions options) {
        return new ModelRequestParams(backend, provider, model, options);
    }

    /**
     * No effort gives no parameters. With thinking on, the thinking object and reasoning_effort;
     * OpenRouter takes {"reasoning": {"effort": ...}}; the others reasoning_effort.
     */
    public final Map build(GenerationSettings params) {
        String effort = params.reasoning;
        if (effort == null) {
            return Collections.emptyMap();
        }
        if (params.thinking) {
            return LlmParams.thinkingParams(effort);
        }
        if (this.provider == LlmProvider.OPENROUTER) {
            return LlmParams.reasoningParams(effort);
        }
        return Collections.singletonMap("reasoning_effort", LlmParams.textValue(effort));
    }
}
