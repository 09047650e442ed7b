package unnamed;

/**
 * Cooldown causes, read under this name at some call sites; the constants are those of
 * CooldownCause (and the rate-limit ladder of CooldownTrigger).
 */
public final class CooldownReason {
    public static final CooldownCause RATE_LIMITED = CooldownCause.RATE_LIMITED;
    public static final CooldownCause DAILY_QUOTA = CooldownCause.DAILY_QUOTA;
    public static final CooldownCause MONTHLY_QUOTA = CooldownCause.MONTHLY_QUOTA;
    public static final CooldownCause BILLING = CooldownCause.BILLING;
    public static final CooldownCause SERVER_ERROR = CooldownCause.SERVER_ERROR;
    public static final CooldownCause CONNECTION_FAILED = CooldownCause.CONNECTION_FAILED;
    public static final CooldownTrigger RateLimit = CooldownTrigger.RateLimit;
}
