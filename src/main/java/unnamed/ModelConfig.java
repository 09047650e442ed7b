package unnamed;

/**
 * What the settings screen of one online service instance shows: its title, the hint of the key
 * field, the page where a key is made, whether a key is needed and whether a base URL may be typed.
 */
public final class ModelConfig {
    public final String backendId;
    public final String title;
    public final String keyHint;
    public final String url;
    public final ServiceAccountRequirement keyRequirement;
    public final boolean allowsCustomBaseUrl;

    public ModelConfig(String backendId, String title, String keyHint, String url, ServiceAccountRequirement keyRequirement, boolean allowsCustomBaseUrl) {
        this.backendId = backendId;
        this.title = title;
        this.keyHint = keyHint;
        this.url = url;
        this.keyRequirement = keyRequirement;
        this.allowsCustomBaseUrl = allowsCustomBaseUrl;
    }
}
