package unnamed;

/**
 * A failed call to an online service: what went wrong and the HTTP status, when there was one.
 */
public final class ErrorInfo2 {
    public static final Object Companion = new Object();
    /** A response that carries no usable result. */
    public static final ErrorInfo2 DEFAULT = new ErrorInfo2(ErrorCode.BAD_RESPONSE, null);
    public static final ErrorInfo2 INVALID_RESPONSE = DEFAULT;
    public static final ErrorInfo2 InvalidPayload = DEFAULT;
    /** A failure with nothing more known about it. */
    public static final ErrorInfo2 UNKNOWN = new ErrorInfo2(ErrorCode.REJECTED, null);

    public final ErrorCode code;
    public final ErrorCode kind;
    public final Integer statusCode;
    public final Integer httpStatus;

    public ErrorInfo2(ErrorCode code, Integer statusCode) {
        code.getClass();
        this.code = code;
        this.kind = code;
        this.statusCode = statusCode;
        this.httpStatus = statusCode;
    }

    public ErrorInfo2(ErrorCode code) {
        this(code, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo2)) {
            return false;
        }
        ErrorInfo2 info = (ErrorInfo2) other;
        return this.code == info.code && Intrinsics.areEqual(this.statusCode, info.statusCode);
    }

    @Override
    public final int hashCode() {
        return (this.code.hashCode() * 31) + (this.statusCode == null ? 0 : this.statusCode.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorInfo(code=" + this.code + ", httpStatus=" + this.statusCode + ')';
    }
}
