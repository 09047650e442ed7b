/*
 * Service backend for one LLM preset. The display name and the account requirement come from the
 * preset, and getType returns the same backend constant for every preset.
 */
package unnamed;

public final class OpenAiPresetBackend implements ServiceBackend {
    public final LlmProvider preset;


    public OpenAiPresetBackend(LlmProvider preset) {
        super();
        this.preset = preset;
    }

    @Override
    public String displayName(HostActivity context) {
        return TranslatorFactory.presetDisplayName(context, this.preset);
    }

    @Override
    public ServiceAccountRequirement getConfig() {
        return this.preset.config;
    }

    /**
     * Two backends are equal when they hold the same preset reference, and hashCode uses that
     * preset's hash, so equal objects hash alike. A null preset makes hashCode throw.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenAiPresetBackend)) {
            return false;
        }
        OpenAiPresetBackend other = (OpenAiPresetBackend) o;
        return this.preset == other.preset;
    }

    @Override
    public TranslationBackend getType() {
        return TranslationBackend.OPENAI;
    }

    @Override
    public int hashCode() {
        return this.preset.hashCode();
    }

    @Override
    public String toString() {
        return "Preset(preset=" + this.preset + ")";
    }
}
