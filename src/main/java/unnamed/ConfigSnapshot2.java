/*
 * Copies a ConfigHolder's settings and enabled flag into final fields at construction; later
 * reassignment of the holder's fields is not reflected here.
 */
package unnamed;

public final class ConfigSnapshot2 {
    public final ConfigSettings source;
    public final Boolean enabled;

    public ConfigSnapshot2(ConfigHolder configHolder) {
        this.source = configHolder.settings;
        this.enabled = configHolder.enabled;
    }
}
