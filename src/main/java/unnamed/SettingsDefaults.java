package unnamed;

/**
 * Holds the process's one SettingsConfig.
 */
public final class SettingsDefaults {
    public static final SettingsConfig config = new SettingsConfig();
}
