package unnamed;

/** The ModeSource of the in-app path: no overlay, so every lookup opens the result screen. */
public final class DefaultModeSource implements ModeSource {
    public static final DefaultModeSource INSTANCE = new DefaultModeSource();

    @Override
    public final boolean presentInline(String screenshotPath, Transformer buildPage) {
        return false;
    }

    @Override
    public final void hide() {
    }
}
