/*
 * resolve builds a ServiceInstance from the stored enabled flag, key and settings, then returns
 * one value taken from it, chosen by variant. Variants 8 to 11 use
 * TranslatorFactory.resolveConfig, and every other variant uses resolveConfigOverride. Results are
 * Booleans, model-name or base-URL Strings, or an AiProvider that may be null. invoke just
 * delegates to resolve. Nothing is cached, so every call resolves the configuration again.
 */
package unnamed;

// Resolves one provider setting per variant from the current configuration.
public final class ProviderConfigSource implements Supplier {
    /**
     * 0 to 11 select specific branches, and any other value falls to the default branch, which
     * maps the provider to an AiProvider.
     */
    public final int variant;
    public final boolean enabled;
    public final String apiKey;
    public final ServiceInstance settings;

    public ProviderConfigSource(boolean enabled, String apiKey, ServiceInstance settings, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.apiKey = apiKey;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        return resolve();
    }

    @Override
    public final Object resolve() {
        boolean flag;
        int id = this.variant;
        // Starts as the OpenAI base URL, which is the fallback when a custom URL is blank.
        String url = "https://api.openai.com/v1";
        // Stays null, and the default branch returns it for providers with no AiProvider
        // counterpart.
        AiProvider aiProvider = null;
        ServiceInstance instance = this.settings;
        String key = this.apiKey;
        boolean isEnabled = this.enabled;
        switch (id) {
            case 0:
                ServiceInstance providerConfig = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance);
                // Variant 0 is true only when the resolved provider is OPENAI.
                return Boolean.valueOf(providerConfig.provider == LlmProvider.OPENAI);
            case 1:
                flag = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance).keyRequired;
                break;
            case 2:
                ServiceInstance modelConfig = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance);
                // getClass throws NullPointerException if the resolved configuration is null.
                modelConfig.getClass();
                String modelName = modelConfig.modelName;
                // Variant 2 uses the configured model name unless it is blank. A name of only
                // spaces falls back to the default for the backend and provider.
                return StringUtils.isBlank(modelName) ? TranslatorFactory.defaultModelName(modelConfig.backend, modelConfig.provider) : modelName;
            case 3:
                ServiceInstance endpointConfig = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance);
                endpointConfig.getClass();
                // Variant 3 maps the provider's ordinal to a base URL, so reordering LlmProvider's
                // constants changes which URL each provider gets. Ordinal 7 uses customUrl unless
                // it is blank, in which case url goes back to the OpenAI default.
                switch (endpointConfig.provider.ordinal()) {
                    case 0:
                        url = "https://api.openai.com/v1";
                        break;
                    case 1:
                        url = "https://api.deepseek.com/v1";
                        break;
                    case 2:
                        url = "https://api.mistral.ai/v1";
                        break;
                    case 3:
                        url = "https://api.groq.com/openai/v1";
                        break;
                    case 4:
                        url = "https://openrouter.ai/api/v1";
                        break;
                    case 5:
                        return "https://api.anthropic.com/v1";
                    case 6:
                        return "https://index-translate.bilibili.com/v1";
                    case 7:
                        url = endpointConfig.customUrl;
                        if (StringUtils.isBlank(url)) {
                            url = "https://api.openai.com/v1";
                            break;
                        }
                        break;
                    default:
                        Assertions.throwAssertionError();
                        return null;
                }
                return url;
            case 4:
                ServiceInstance baseUrlConfig = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance);
                LlmProvider provider = baseUrlConfig.provider;
                // Variant 4 matches variant 3 except for DEEPSEEK. That check runs before the
                // ordinal switch, so DEEPSEEK gets the host without the version path segment.
                if (provider == LlmProvider.DEEPSEEK) {
                    return "https://api.deepseek.com";
                }
                switch (provider.ordinal()) {
                    case 0:
                        url = "https://api.openai.com/v1";
                        break;
                    case 1:
                        return "https://api.deepseek.com/v1";
                    case 2:
                        return "https://api.mistral.ai/v1";
                    case 3:
                        return "https://api.groq.com/openai/v1";
                    case 4:
                        return "https://openrouter.ai/api/v1";
                    case 5:
                        return "https://api.anthropic.com/v1";
                    case 6:
                        return "https://index-translate.bilibili.com/v1";
                    case 7:
                        url = baseUrlConfig.customUrl;
                        if (!StringUtils.isBlank(url)) {
                            return url;
                        }
                        url = "https://api.openai.com/v1";
                        break;
                    default:
                        Assertions.throwAssertionError();
                        return null;
                }
                return url;
            case 5:
                // Variant 5 is true for every provider except CUSTOM.
                return Boolean.valueOf(TranslatorFactory.resolveConfigOverride(isEnabled, key, instance).provider != LlmProvider.CUSTOM);
            case 6:
                ServiceInstance keyConfig = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance);
                TranslationBackend translationBackend = keyConfig.backend;
                // Variant 6 returns the provider's baseUrl field for the OPENAI backend, and the
                // backend's keyRequirement for any other backend.
                return translationBackend == TranslationBackend.OPENAI ? keyConfig.provider.baseUrl : translationBackend.keyRequirement;
            case 7:
                // Variant 7 reports whether the resolved provider allows a custom URL.
                flag = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance).provider.customUrlAllowed;
                break;
            case 8:
                // Variants 8, 10 and 11 return the same keyRequired flag. Variant 1 reads that
                // flag from resolveConfigOverride, but these three read it from resolveConfig.
                flag = TranslatorFactory.resolveConfig(isEnabled, key, instance).keyRequired;
                break;
            case 9:
                ServiceInstance fallbackConfig = TranslatorFactory.resolveConfig(isEnabled, key, instance);
                fallbackConfig.getClass();
                String fallbackModel = fallbackConfig.modelName;
                // Variant 9 applies variant 2's blank-name fallback to the resolveConfig result.
                return StringUtils.isBlank(fallbackModel) ? TranslatorFactory.defaultModelName(fallbackConfig.backend, fallbackConfig.provider) : fallbackModel;
            case 10:
                flag = TranslatorFactory.resolveConfig(isEnabled, key, instance).keyRequired;
                break;
            case 11:
                flag = TranslatorFactory.resolveConfig(isEnabled, key, instance).keyRequired;
                break;
            default:
                LlmProvider selectedProvider = TranslatorFactory.resolveConfigOverride(isEnabled, key, instance).provider;
                AiProvider.Companion.getClass();
                selectedProvider.getClass();
                // Ordinals 1, 4 and 5 map to DEEPSEEK, OPENROUTER and CLAUDE. Ordinals 0, 2, 3, 6
                // and 7 return null.
                switch (selectedProvider.ordinal()) {
                    case 1:
                        return AiProvider.DEEPSEEK;
                    case 4:
                        return AiProvider.OPENROUTER;
                    case 5:
                        return AiProvider.CLAUDE;
                    case 6:
                    case 7:
                    case 0:
                    case 2:
                    case 3:
                        return aiProvider;
                    default:
                        Assertions.throwAssertionError();
                        return aiProvider;
                }
        }
        // Only the flag branches, variants 1, 7, 8, 10 and 11, reach this point, and the flag is
        // returned boxed.
        return Boolean.valueOf(flag);
    }
}
