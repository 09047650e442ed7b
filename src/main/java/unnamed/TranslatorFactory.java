/*
 * Builds translation backends and their defaults from a ServiceInstance config. createBackend
 * switches on the config's backend and gives each backend numbered ProviderConfigSource and
 * ProviderRequestMapper objects carrying useLatest, the id and the config, plus pieces such as
 * ActivityRef and CooldownState. The resolve methods return the registry's entry for an id when
 * useLatest is set, and the given config otherwise. defaultModel, backendDisplayName and
 * presetDisplayName map backend and preset to model names and string resources, and
 * buildRequestParams turns model and generation settings into a parameter map. Several entry
 * points forward unchanged to another method.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvirix.R;

import java.util.Map;

public abstract class TranslatorFactory {

    /**
     * With useLatest false, the registry is not consulted. With useLatest true and an id that
     * findById does not resolve, fallback is returned.
     */
    public static final ServiceInstance resolveConfig(
            boolean useLatest,
            String id,
            ServiceInstance fallback) {
        if (useLatest) {
            ServiceInstance t = ServiceRegistry.findById(id);
            if (t != null) {
                return t;
            }
        }
        return fallback;
    }

    /**
     * This has the same logic as resolveConfig, under a separate name.
     */
    public static final ServiceInstance resolveConfigForRequest(
            boolean useLatest,
            String id,
            ServiceInstance fallback) {
        if (useLatest) {
            ServiceInstance t = ServiceRegistry.findById(id);
            if (t != null) {
                return t;
            }
        }
        return fallback;
    }

    /** resolveConfigForRequest, called under this name too. */
    public static final ServiceInstance resolveConfigOverride(boolean useLatest, String id, ServiceInstance fallback) {
        return resolveConfigForRequest(useLatest, id, fallback);
    }

    /** createBackend, called under these names too. */
    public static TranslationInput createTranslator(Context context, SharedPreferences sp, ServiceInstance config, boolean useLatest) {
        return createBackend(context, sp, config, useLatest);
    }

    public static TranslationInput create(Context context, SharedPreferences sp, ServiceInstance config, boolean useLatest) {
        return createBackend(context, sp, config, useLatest);
    }

    /** defaultModel, called under this name too. */
    public static String defaultModelName(TranslationBackend backend, LlmProvider preset) {
        return defaultModel(backend, preset);
    }

    /**
     * The application context, not the caller's, is what reaches CooldownState and the
     * display-name lookup. An unmatched backend calls d42.a() and then returns null.
     */
    public static TranslationInput createBackend(
            Context context,
            SharedPreferences sp,
            ServiceInstance config,
            boolean useLatest) {
        Context appContext = context.getApplicationContext();
        String str = config.id;
        TranslationBackend backend = config.backend;

        // A null backend throws NullPointerException at this switch.
        switch (backend) {
            case GEMINI:
                // Each ProviderConfigSource and ProviderRequestMapper receives a distinct number
                // along with the same useLatest, id and config. Across all backends, config
                // sources use 0 to 12 and mappers use 0 to 3, with each number appearing in
                // exactly one place.
                return new GeminiBackend(
                        str,
                        new TextLookupTask(str, 3),
                        new ProviderConfigSource(useLatest, str, config, 8),
                        new ProviderConfigSource(useLatest, str, config, 9),
                        new ProviderRequestMapper(useLatest, str, config, 2),
                        new ActivityRef(sp, str),
                        new CooldownState(appContext, str)
                );

            case OPENAI:
                // Only this backend takes a display name, which comes from the preset. The
                // DEEPSEEK preset gets null in place of a CooldownState.
                return new OpenAiBackend(
                        str,
                        backendDisplayName(appContext, config),
                        new TextLookupTask(str, 5),
                        new ProviderConfigSource(useLatest, str, config, 1),
                        new ProviderConfigSource(useLatest, str, config, 2),
                        new ProviderConfigSource(useLatest, str, config, 3),
                        new ProviderConfigSource(useLatest, str, config, 4),
                        new ProviderRequestMapper(useLatest, str, config, 0),
                        new ProviderRequestMapper(useLatest, str, config, 1),
                        new ProviderConfigSource(useLatest, str, config, 5),
                        new ProviderConfigSource(useLatest, str, config, 6),
                        new ProviderConfigSource(useLatest, str, config, 7),
                        new ProviderRequestMapper(useLatest, str, config, 3),
                        new ProviderConfigSource(useLatest, str, config, 12),
                        new ActivityRef(sp, str),
                        new ProviderConfigSource(useLatest, str, config, 0),
                        config.preset == LlmProvider.DEEPSEEK ? (CooldownState) null : new CooldownState(appContext, str)
                );

            case DEEPL:
                return new DeepLBackend(
                        str,
                        new TextLookupTask(str, 4),
                        new ProviderConfigSource(useLatest, str, config, 10),
                        new CooldownState(appContext, str)
                );

            case LINGVA:
                // LINGVA receives no TextLookupTask, only a config source and a CooldownState.
                return new LingvaBackend(
                        str,
                        new ProviderConfigSource(useLatest, str, config, 11),
                        new CooldownState(appContext, str)
                );

            default:
                d42.a();
                return null;
        }
    }

    /**
     * For OPENAI, the preset's ordinal picks the model, with ordinals 0 and 7 sharing one; preset
     * must be non-null there because ordinal() is called on it. GEMINI ignores preset, and DEEPL
     * and LINGVA return an empty string for having no model.
     */
    public static String defaultModel(TranslationBackend backend, LlmProvider preset) {
        switch (backend) {
            case GEMINI:
                return "gemini-flash-lite-latest";
            case OPENAI:
                switch (preset.ordinal()) {
                    case 0:
                    case 7:
                        return "chat-latest";
                    case 1:
                        return "deepseek-v4-flash";
                    case 2:
                        return "mistral-small-2603";
                    case 3:
                        return "openai/gpt-oss-20b";
                    case 4:
                        return "google/gemini-2.5-flash-lite";
                    case 5:
                        return "claude-haiku-4-5-20251001";
                    case 6:
                        return "Index-Translate-35B-A3B";
                    default:
                        d42.a();
                        return null;
                }
            case DEEPL:
            case LINGVA:
                return "";
            default:
                d42.a();
                return null;
        }
    }

    /**
     * Only OPENAI depends on the preset; each other backend maps to a fixed string resource.
     */
    public static String backendDisplayName(Context context, ServiceInstance config) {
        switch (config.backend) {
            case GEMINI:
                Object s = context.getString(R.string.gemini_display_name);
                return (String) s;

            case OPENAI:
                return presetDisplayName(context, config.preset);

            case DEEPL:
                Object s2 = context.getString(R.string.deepl_display_name);
                return (String) s2;

            case LINGVA:
                Object s3 = context.getString(R.string.lingva_display_name);
                return (String) s3;

            default:
                d42.a();
                return null;
        }
    }

    /**
     * Ordinals 0 to 7 follow the same order as defaultModel's OPENAI cases, and ordinal 7 uses the
     * llm_backend_preset_custom string.
     */
    public static String presetDisplayName(Context context, LlmProvider preset) {
        switch (preset.ordinal()) {
            case 0:
                Object s = context.getString(R.string.openai_display_name);
                return (String) s;

            case 1:
                Object s4 = context.getString(R.string.deepseek_display_name);
                return (String) s4;

            case 2:
                Object s5 = context.getString(R.string.mistral_display_name);
                return (String) s5;

            case 3:
                Object s2 = context.getString(R.string.groq_display_name);
                return (String) s2;

            case 4:
                Object s3 = context.getString(R.string.openrouter_display_name);
                return (String) s3;

            case 5:
                Object s6 = context.getString(R.string.claude_display_name);
                return (String) s6;

            case 6:
                Object s7 = context.getString(R.string.index_translate_display_name);
                return (String) s7;

            case 7:
                Object s8 = context.getString(R.string.llm_backend_preset_custom);
                return (String) s8;

            default:
                d42.a();
                return null;
        }
    }

    /** buildRequestParams, called under this name too. */
    public static Map buildExtraParams(ServiceInstance config) {
        return buildRequestParams(config);
    }

    /**
     * Branches on the backend's ordinal: 0 builds params with TranslationBackend.GEMINI and no
     * OpenAiOptions, and 1 builds them with TranslationBackend.OPENAI and config.openAiOptions.
     * Ordinals 2 and 3 return mp0.a, and anything else calls d42.a() and returns null.
     */
    public static Map buildRequestParams(ServiceInstance config) {
        GenerationSettings settings = config.generationSettings;
        String model = config.model;
        LlmProvider preset = config.preset;
        TranslationBackend backend = config.backend;
        int i = backend.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2 && i != 3) {
                    d42.a();
                    return null;
                }
                return mp0.a;
            }
            // A blank model falls back to the preset's default model.
            String resolvedModel = StringUtils.isBlank(model) ? defaultModel(backend, preset) : model;
            OpenAiOptions options = config.openAiOptions;
            return ModelRequestParams.create(TranslationBackend.OPENAI, preset, resolvedModel, options).build(settings);
        }
        // For example, a config on this path with a blank model asks defaultModel for the model,
        // passing the config's own backend and preset.
        String resolvedModel = StringUtils.isBlank(model) ? defaultModel(backend, preset) : model;
        return ModelRequestParams.create(TranslationBackend.GEMINI, preset, resolvedModel, null).build(settings);
    }
}
