package unnamed;

/** What the settings screen holds of its fragment. */
public class SettingsBinding {
    public SettingsFragment fragment;
}
