package unnamed;

/**
 * Gives access to one profile's settings and theme through two separate getters.
 */
public interface ProfileProvider {
    ProfileSettings getSettings();

    ProfileTheme getTheme();
}
