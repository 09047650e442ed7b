package unnamed;

/**
 * The home route once onboarding is done (ReadyState): the start jobs that show a dialog on the
 * home screen (the update notice) wait for it.
 */
public interface HomeScreen {
}
