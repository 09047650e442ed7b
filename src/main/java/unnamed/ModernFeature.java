package unnamed;

/** From API 30 the accessibility service can host the overlays. */
public final class ModernFeature extends LegacyFeature {
    public static final ModernFeature INSTANCE = new ModernFeature();

    private ModernFeature() {
    }

    @Override // unnamed.LegacyFeature
    public final boolean isSupported() {
        return true;
    }
}
