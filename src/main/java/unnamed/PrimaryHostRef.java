package unnamed;

/** The overlay host from API 30 on (the accessibility service): ModernPlatform. */
public final class PrimaryHostRef {
    public static final Platform host = ModernPlatform.INSTANCE;
}
