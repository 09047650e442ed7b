package unnamed;

/** Draws the service's state on the settings screen again (SettingsScreen.refreshState). */
public final class StatusIndicator {
    public final SettingsScreen screen;

    public StatusIndicator(SettingsScreen screen) {
        this.screen = screen;
    }

    public final void refresh() {
        this.screen.refreshState();
    }
}
