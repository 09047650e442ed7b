package unnamed;

/** The hub row actions under the name the row binder uses; each hands on to SettingsAction. */
public final class SettingsScreenAction implements Supplier {
    public final SettingsScreen screen;
    public final int id;

    public SettingsScreenAction(SettingsScreen settingsScreen, int i) {
        this.screen = settingsScreen;
        this.id = i;
    }

    @Override
    public final Object invoke() {
        return new SettingsAction(this.screen, this.id).get();
    }
}
