package unnamed;

/**
 * One entry of the add-service list: a backend type, or an OpenAI-compatible preset.
 */
public interface ServiceBackend {
    String displayName(HostActivity context);

    ServiceAccountRequirement getConfig();

    TranslationBackend getType();
}
