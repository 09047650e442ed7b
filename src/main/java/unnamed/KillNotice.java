package unnamed;

/**
 * Whether the notice about the app having been killed was shown in this process.
 */
public final class KillNotice {
    public static boolean shown;
}
