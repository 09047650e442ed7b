package unnamed;

/**
 * The settings a record was made under, carried along with it unchanged.
 */
public final class ConfigSettings {
}
