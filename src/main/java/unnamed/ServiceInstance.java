package unnamed;

/**
 * One configured online translation service, stored as JSON under "online_service_instances".
 * Several fields are read under two names (id/serviceId/key, enabled/keyRequired,
 * model/modelName, preset/provider, backend/translator, generationSettings/params,
 * openAiOptions/options); each pair holds the same value.
 */
public final class ServiceInstance {
    public static final ServiceInstanceCompanion Companion = new ServiceInstanceCompanion();

    public final String id;
    public final String serviceId;
    public final String key;
    public final TranslationBackend backend;
    public final TranslationBackend translator;
    public final boolean enabled;
    public final boolean keyRequired;
    public final String model;
    public final String modelName;
    public final LlmProvider preset;
    public final LlmProvider provider;
    public final String customUrl;
    public final GenerationSettings generationSettings;
    public final GenerationSettings params;
    public final OpenAiOptions openAiOptions;
    public final ClientOptions options;

    public ServiceInstance(String id, TranslationBackend backend, boolean enabled, String model, LlmProvider preset, String customUrl, GenerationSettings generationSettings, OpenAiOptions openAiOptions) {
        id.getClass();
        backend.getClass();
        preset.getClass();
        generationSettings.getClass();
        this.id = id;
        this.serviceId = id;
        this.key = id;
        this.backend = backend;
        this.translator = backend;
        this.enabled = enabled;
        this.keyRequired = enabled;
        this.model = model;
        this.modelName = model;
        this.preset = preset;
        this.provider = preset;
        this.customUrl = customUrl;
        this.generationSettings = generationSettings;
        this.params = generationSettings;
        this.openAiOptions = openAiOptions;
        this.options = openAiOptions;
    }

    /**
     * Bits of defaults: 8 model (null), 16 preset (OPENAI), 32 customUrl (null), 64 generation
     * settings (none), 128 OpenAI options (null).
     */
    public ServiceInstance(String id, TranslationBackend backend, boolean enabled, String model, LlmProvider preset, String customUrl, int defaults) {
        this(id, backend, enabled, (defaults & 8) != 0 ? null : model, (defaults & 16) != 0 ? LlmProvider.OPENAI : preset, (defaults & 32) != 0 ? null : customUrl, new GenerationSettings(false, null), null);
    }

    /**
     * Copy with the values whose bit is clear in keep: 4 enabled, 8 model, 128 OpenAI options.
     */
    public static ServiceInstance copy(ServiceInstance instance, boolean enabled, String model, OpenAiOptions openAiOptions, int keep) {
        return new ServiceInstance(instance.id, instance.backend, (keep & 4) != 0 ? instance.enabled : enabled, (keep & 8) != 0 ? instance.model : model, instance.preset, instance.customUrl, instance.generationSettings, (keep & 128) != 0 ? instance.openAiOptions : openAiOptions);
    }

    public static ServiceInstance copy$default(ServiceInstance instance, boolean enabled, String model, OpenAiOptions openAiOptions, int keep) {
        return copy(instance, enabled, model, openAiOptions, keep);
    }

    public static ServiceInstance copyWith(ServiceInstance instance, boolean enabled, String model, OpenAiOptions openAiOptions, int keep) {
        return copy(instance, enabled, model, openAiOptions, keep);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceInstance)) {
            return false;
        }
        ServiceInstance instance = (ServiceInstance) other;
        return Intrinsics.areEqual(this.id, instance.id) && this.backend == instance.backend && this.enabled == instance.enabled && Intrinsics.areEqual(this.model, instance.model) && this.preset == instance.preset && Intrinsics.areEqual(this.customUrl, instance.customUrl) && Intrinsics.areEqual(this.generationSettings, instance.generationSettings) && Intrinsics.areEqual(this.openAiOptions, instance.openAiOptions);
    }

    @Override
    public final int hashCode() {
        int result = (((this.id.hashCode() * 31) + this.backend.hashCode()) * 31) + Boolean.hashCode(this.enabled);
        result = (((result * 31) + (this.model == null ? 0 : this.model.hashCode())) * 31) + this.preset.hashCode();
        result = (((result * 31) + (this.customUrl == null ? 0 : this.customUrl.hashCode())) * 31) + this.generationSettings.hashCode();
        return (result * 31) + (this.openAiOptions == null ? 0 : this.openAiOptions.hashCode());
    }

    @Override
    public final String toString() {
        return "ServiceInstance(id=" + this.id + ", backend=" + this.backend + ", enabled=" + this.enabled + ", model=" + this.model + ", preset=" + this.preset + ", customUrl=" + this.customUrl + ')';
    }
}
