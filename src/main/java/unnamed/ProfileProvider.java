package unnamed;

/**
 * Gives access to a connection's input and output channels through two separate getters.
 */
public interface ProfileProvider {
    InputChannel getSettings();

    OutputChannel getTheme();
}
