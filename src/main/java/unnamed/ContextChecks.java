package unnamed;

/**
 * As a HomeAction (INSTANCE): the ready home screen on a single screen shows Settings only, with
 * the bottom bar hidden.
 */
public final class ContextChecks implements HomeAction {
    public static final ContextChecks INSTANCE = new ContextChecks();

    public final String toString() {
        return "SettingsOnly";
    }
}
