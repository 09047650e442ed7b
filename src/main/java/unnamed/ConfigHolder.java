/*
 * Mutable pair of settings and a Boolean flag that may also be null.
 */
package unnamed;

public final class ConfigHolder {
   public ConfigSettings settings;
   public Boolean enabled;
}
