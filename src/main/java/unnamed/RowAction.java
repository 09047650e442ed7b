package unnamed;

/** The click action of a settings hub row; id is a SettingsAction id, which does the work. */
public final class RowAction implements Supplier {
    public final SettingsScreen screen;
    public final int id;

    public RowAction(SettingsScreen screen, int id) {
        this.screen = screen;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return new SettingsAction(this.screen, this.id).get();
    }
}
