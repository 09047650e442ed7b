/*
 * Carries the enabled flag and settings expression copied from a ConfigBuilder.
 */
package unnamed;

public final class ConfigSnapshot4 {
    public final Boolean enabled;
    public final Expression settings;

    public ConfigSnapshot4(ConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.settings = builder.settings;
    }
}
