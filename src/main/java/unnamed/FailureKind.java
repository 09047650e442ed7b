package unnamed;

/**
 * What went wrong with a service call, read under this name at some call sites; the constants are
 * those of ErrorCode.
 */
public final class FailureKind {
    public static final ErrorCode AUTH = ErrorCode.AUTH;
    public static final ErrorCode DAILY_QUOTA = ErrorCode.DAILY_QUOTA;
    public static final ErrorCode RATE_LIMITED = ErrorCode.RATE_LIMITED;
    public static final ErrorCode SERVER_ERROR = ErrorCode.SERVER_ERROR;
    public static final ErrorCode REJECTED = ErrorCode.REJECTED;
    public static final ErrorCode TIMEOUT = ErrorCode.TIMEOUT;
    public static final ErrorCode UNREACHABLE = ErrorCode.UNREACHABLE;
}
