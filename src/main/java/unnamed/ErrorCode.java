package unnamed;

/**
 * What went wrong with a call to an online service. Error texts are picked by ordinal, so the
 * order of the constants matters.
 */
public enum ErrorCode {
    AUTH,
    BILLING,
    DAILY_QUOTA,
    MONTHLY_QUOTA,
    RATE_LIMITED,
    SERVER_ERROR,
    REJECTED,
    BAD_RESPONSE,
    TIMEOUT,
    UNREACHABLE,
    NOT_RUNNING,
    TRIAL_ENDED,
    MEMBERSHIP_INACTIVE,
    TERMS_REQUIRED,
    CLOSED;
}
