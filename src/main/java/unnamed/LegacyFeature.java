package unnamed;

/** Before API 30 the overlays do not run in the accessibility service. */
public class LegacyFeature {
    public static final LegacyFeature INSTANCE = new LegacyFeature();

    public boolean isSupported() {
        return false;
    }
}
