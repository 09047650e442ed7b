/*
 * Copies the source expression and the enabled flag from a builder. Because the flag is a Boolean
 * object, it can be null.
 */
package unnamed;

public final class ConfigSnapshot3 {
   public final Expression source;
   public final Boolean enabled;

   public ConfigSnapshot3(ConfigBuilder builder) {
      this.source = builder.source;
      this.enabled = builder.enabled;
   }
}
