package unnamed;

/** The overlay host before API 30 (the capture service): LegacyPlatform. */
public final class LegacyHostRef {
    public static final Platform host = LegacyPlatform.INSTANCE;
}
