package unnamed;

/**
 * The backoff ladders, read under this name at some call sites; the constants are those of
 * CooldownTrigger.
 */
public final class CooldownRung {
    public static final CooldownTrigger RateLimit = CooldownTrigger.RateLimit;
    public static final CooldownTrigger Network = CooldownTrigger.Network;
}
